// Stands in for MVPArms' model contract: a model can be torn down with its presenter.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
