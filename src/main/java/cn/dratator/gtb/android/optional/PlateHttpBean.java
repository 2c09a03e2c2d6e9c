package cn.dratator.gtb.android.optional;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import cn.dratator.gtb.android.BR;

/**
 * One plate of the optional tab (plate/order/query/list): id, name and plateState (0 shown,
 * 1 hidden, 2 fixed). Observable, so the editor row redraws when the state is toggled; the list is
 * sent back as JSON by its getters (plate/order/createUpdate).
 */
public class PlateHttpBean extends BaseObservable {

    private String plateId;
    private String plateName;
    private int plateState;

    public String getPlateId() {
        return plateId;
    }

    public String getPlateName() {
        return plateName;
    }

    @Bindable
    public int getPlateState() {
        return plateState;
    }

    public void setPlateState(int plateState) {
        this.plateState = plateState;
        notifyPropertyChanged(BR.plateState);
    }
}
