/*
 * Finds binding classes by reflection when asked, with no generated table. A layout id becomes its
 * resource entry name and then a class name, which is tried in each package of PACKAGES in turn.
 * getLayoutId goes the other way, from a root view's tag to an R.layout id, and
 * convertBrIdToString searches BR's public fields. A layout with no class found gives null, and an
 * unknown tag gives 0. Once a class is found, any reflective failure is rethrown as a
 * RuntimeException.
 */
package cn.dratator.gtb.android;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Maps each layout to its binding class in cn.dratator.gtb.android.databinding or
 * com.cmic.sso.databinding: the class named after the layout (activity_main is
 * ActivityMainBinding), bound through its static bind(View, DataBindingComponent), which checks the
 * layout tag, or built from the views of a merged layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Order matters: if both packages hold a class with the same name, the first one wins.
     */
    private static final String[] PACKAGES = {"cn.dratator.gtb.android.databinding.", "com.cmic.sso.databinding."};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The bare entry name, such as "activity_main" for R.layout.activity_main.
        Class<?> type = bindingClass(view.getResources().getResourceEntryName(layoutId));
        if (type == null) {
            return null;
        }
        try {
            Method bind = type.getMethod("bind", View.class, DataBindingComponent.class);
            // bind is static, so it is invoked with a null receiver.
            return (ViewDataBinding) bind.invoke(null, view, component);
        } catch (ReflectiveOperationException e) {
            // If bind itself threw, that exception is the cause here and is passed on directly;
            // reflective errors with no cause, such as a missing method, are wrapped as they are.
            throw new RuntimeException("cannot bind layout " + layoutId, e.getCause() != null ? e.getCause() : e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A layout whose root is <merge>: its binding takes the merged views.
        Class<?> type = views.length == 0 ? null : bindingClass(views[0].getResources().getResourceEntryName(layoutId));
        if (type == null) {
            return null;
        }
        try {
            // The binding class needs a public (DataBindingComponent, View[]) constructor.
            return (ViewDataBinding) type.getConstructor(DataBindingComponent.class, View[].class).newInstance(component, views);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot bind layout " + layoutId, e.getCause() != null ? e.getCause() : e);
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // Only a layout root's tag qualifies, for example "layout/activity_main_0"; any other tag
        // gives 0.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // "layout/activity_main_0" loses its prefix and its "_0", which leaves
            // "activity_main", and the public field R.layout.activity_main is read.
            Field field = R.layout.class.getField(tag.substring("layout/".length(), tag.length() - 2));
            return field.getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // A linear scan on each call; if two fields share a value, the first one found is
        // returned.
        for (Field field : BR.class.getFields()) {
            try {
                if (field.getInt(null) == id) {
                    return field.getName();
                }
            } catch (IllegalAccessException ignored) {
                // BR holds only public constants
            }
        }
        return null;
    }

    private static Class<?> bindingClass(String layout) {
        StringBuilder name = new StringBuilder();
        // "activity_main" splits into "activity" and "main" and becomes "ActivityMainBinding";
        // empty parts from doubled underscores are skipped, and only the first letter of each part
        // is raised.
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) {
                name.append(part.substring(0, 1).toUpperCase(Locale.ROOT)).append(part.substring(1));
            }
        }
        name.append("Binding");
        for (String pkg : PACKAGES) {
            try {
                return Class.forName(pkg + name);
            } catch (ClassNotFoundException ignored) {
                // try the next package
            }
        }
        return null;
    }
}
