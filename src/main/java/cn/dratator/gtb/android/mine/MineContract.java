package cn.dratator.gtb.android.mine;

import cn.dratator.gtb.android.base.mvp.BasePresenter;
import cn.dratator.gtb.android.base.mvp.BaseView;

/**
 * The "mine" screens (HnclMineFragment, SlclMineActivity) and their presenter: the count of unread
 * messages.
 */
public class MineContract {

    interface View extends BaseView {
        void setUnreadMessage(int count);
    }

    interface Presenter extends BasePresenter<View> {
        //未读消息
        void getUnreadMessage();

        //清空未读消息
        void cleanUnreadMessage();
    }
}
