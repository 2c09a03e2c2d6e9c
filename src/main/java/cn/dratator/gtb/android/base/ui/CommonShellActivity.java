/*
 * Hosts a fragment named by intent extras. TITLE fills the header text, and CLASS carries the
 * fragment's Class, which is created through its no-argument constructor and placed in R.id.fl.
 */
package cn.dratator.gtb.android.base.ui;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;

import cn.dratator.gtb.android.R;
import cn.dratator.gtb.android.base.mvp.MVPBaseActivity;
import cn.dratator.gtb.android.databinding.ActivityShellBinding;

/**
 * 显示fragment的活动类
 */
public class CommonShellActivity extends MVPBaseActivity {
    public static String CLASS = "class";
    public static String TITLE = "title";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shell;
    }

    @Override
    public Object getInstance(Object T, int i) {
        return null;
    }

    @Override
    protected void initBinding(ViewDataBinding bind) {
        ActivityShellBinding binding = (ActivityShellBinding) bind;
        String title = getIntent().getStringExtra(TITLE);
        // Callers must supply CLASS as a Serializable Class with an accessible no-argument
        // constructor. Otherwise the exceptions below are printed and no fragment is shown.
        Class fragmentClz = (Class) getIntent().getSerializableExtra(CLASS);
        binding.head.menuHead.setText(title);
        // The back arrow's clicks go to this activity's own onClick.
        binding.head.menuBack.setOnClickListener(this);
        try {
            if (getSupportFragmentManager().findFragmentById(R.id.fl) == null) {
                Fragment fragment = (Fragment) fragmentClz.newInstance();
                // The fragment is added only when R.id.fl holds none, so a restored copy is
                // kept rather than duplicated.
                getSupportFragmentManager().beginTransaction().add(R.id.fl, fragment).commit();
            }
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
