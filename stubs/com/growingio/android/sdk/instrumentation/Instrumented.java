// Stand-in for GrowingIO's @Instrumented marker (com.growingio.android:vds-android-agent), which
// its build plugin puts on the methods it has woven tracking hooks into. It marks only.
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface Instrumented {
}
