/*
 * Base fragment that holds a typed view binding, the host activity and a loading dialog for its
 * subclasses. onAttach stores the context when it is an Activity. onCreateView then asks the
 * subclass for its binding through createBinding, keeps it, builds the loading dialog with the
 * host activity and returns the binding's root. Subclasses show and dismiss that dialog themselves
 * through DialogUtils.
 */
package app.aitools;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.calvetec.chatgptaichatbot.chatgpt4.chatgptaichatgptbot.chatgptaichatassistant.R;

import dialogs.DialogUtils;
import kotlin.jvm.internal.Intrinsics;

public abstract class BindingFragment<V extends ViewBinding> extends Fragment {
    protected V binding;
    private Activity activity;
    private Dialog loadingDialog;
    /**
     * Read through getViewType; nothing in this class changes it from 1.
     */
    private int viewType = 1;

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A context that is not an Activity leaves activity null, and showLoadingDialog then
        // throws at checkNotNull.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    public final Dialog getLoadingDialog() {
        return this.loadingDialog;
    }

    public final void setLoading(boolean isLoading) {
        // Intentionally does nothing.
    }

    protected final V getBinding() {
        V binding = this.binding;
        if (binding != null) {
            return binding;
        }
        // When binding is still null this throws for the unset property; callers
        // must not reach this before onCreateView.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final Activity getHostActivity() {
        return this.activity;
    }

    public final int getViewType() {
        return this.viewType;
    }

    public abstract V createBinding();

    protected final void setBinding(V binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // From this point on, getBinding returns the binding instead of throwing.
        setBinding(createBinding());
        showLoadingDialog();
        // Root view of the binding.
        return getBinding().getRoot();
    }

    private final void showLoadingDialog() {
        DialogUtils.DialogController dialogController = DialogUtils.controller;
        Activity activity = this.activity;
        Intrinsics.checkNotNull(activity);
        // The dialog is only created here from R.layout.dialog_loading, with both flags false;
        // showing it is left to subclasses.
        this.loadingDialog = dialogController.createDialog(activity, R.layout.dialog_loading, false, false);
    }
}
