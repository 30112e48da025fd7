package com.face.base.framework;

/**
 * Base of the dialogs without presenters: BaseMvpDialogFragment under the name they extend.
 */
public abstract class BaseDialogFragment extends BaseMvpDialogFragment {
}
