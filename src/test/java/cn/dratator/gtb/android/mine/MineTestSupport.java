package cn.dratator.gtb.android.mine;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import backend.MineRoutes;
import backend.User;
import cn.dratator.gtb.android.TestBackend;
import cn.dratator.gtb.android.http.HttpCallBack;
import cn.dratator.gtb.android.user.UserManager;
import cn.dratator.gtb.android.user.UserVoucherStatus;

/**
 * The Mine screens against the backend stand-in: users logged in with money, as MainActivity
 * reads them, the dialogs and fields a screen shows. close() lets answers on their way arrive first.
 */
public class MineTestSupport extends TestBackend {

    public static MineRoutes mine() {
        return MineRoutes.of(server());
    }

    /** Logs a new user with this money in, then reads the fund and status as MainActivity does. */
    public User login(double money) throws Exception {
        User u = login(newUser(money));
        UserManager.checkUserStatus(new HttpCallBack<UserVoucherStatus>() {
            @Override
            public void onResponse(UserVoucherStatus data) {
                UserManager.userVoucherStatus = data;
            }

            @Override
            public void onFailureCode(String code, String errMsg) {
            }

            @Override
            public void onFailure(Throwable errorMsg) {
            }
        });
        await(() -> UserManager.userVoucherStatus != null);
        return u;
    }

    /** The binding of the last dialog of this type the screen shows. */
    public static <B extends ViewDataBinding> B dialog(FragmentActivity screen, Class<B> type) {
        idle();
        List<Fragment> fragments = screen.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            View view = fragments.get(i).getView();
            if (view != null && type.isInstance(DataBindingUtil.getBinding(view))) {
                return type.cast(DataBindingUtil.getBinding(view));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** The editable fields under the view, in layout order. */
    public static List<EditText> fields(View root) {
        List<EditText> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View view, List<EditText> found) {
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    @Override
    public void close() {
        // answers still on their way are handled before the app's statics are reset
        for (int i = 0; i < 10; i++) {
            idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        super.close();
    }
}
