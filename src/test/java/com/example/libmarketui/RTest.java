package com.example.libmarketui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    @Test
    public void layoutIdResolvesToTheNumberRGivesIt() {
        assertEquals(0x7f09012f, R.id.et_user_name);
        assertEquals(R.id.et_user_name, com.prisavik.move.R.id.et_user_name);

        View view = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(com.prisavik.move.R.layout.dialog_user_name, null);
        assertNotNull((EditText) view.findViewById(R.id.et_user_name));
    }
}
