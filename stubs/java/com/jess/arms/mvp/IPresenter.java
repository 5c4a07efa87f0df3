// Stands in for MVPArms' presenter contract: the host screen tears the presenter down when it is destroyed.
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
