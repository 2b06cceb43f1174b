/*
 * Resolves the fragment_login_pwd_edit layout, by id or by root tag, to a LoginPwdEditBinding, and
 * gives variable id 65 its name. Other ids and tags get null or 0.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.game6.in.r1.R;

/**
 * Maps the log-in password change layout to its binding; every other layout is left to the app's
 * mapper.
 */
public class LoginPwdEditBinderMapper extends DataBinderMapper {
    private static final String TAG = "layout/fragment_login_pwd_edit_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId != R.layout.fragment_login_pwd_edit) {
            return null;
        }
        // Any root whose tag differs from TAG is rejected, including a null tag.
        if (!TAG.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for fragment_login_pwd_edit is invalid. Received: " + view.getTag());
        }
        return new LoginPwdEditBinding(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Layouts with several root views are not handled here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Any other tag gives 0, meaning not found.
        return TAG.equals(tag) ? R.layout.fragment_login_pwd_edit : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 65 has a name; every other id gets null.
        return id == 65 ? "loginPwdViewModel" : null;
    }
}
