/*
 * Declares the typed binding for the qb_item_you_liao_cai_pu layout: static inflate and bind
 * factories that all resolve to that layout id, a bindable YouLiaoICaiPuItemViewModel variable set
 * through an abstract setViewModel, and eleven final view references handed in by a subclass
 * constructor. The overloads without a component argument use DataBindingUtil's default component.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qbOther.youLiaoDetail.YouLiaoICaiPuItemViewModel;
import com.evvotia.cheftalk.view.RoundishImageView;

public abstract class QbItemYouLiaoCaiPuBinding extends ViewDataBinding {
    /**
     * Inflates into root, attaching only when attachToRoot is true, with the default binding
     * component.
     */
    @NonNull
    
    public static QbItemYouLiaoCaiPuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Shares the fixed layout id with every other factory here, so all of them produce the same
     * view tree.
     */
    @NonNull
    
    @Deprecated
    public static QbItemYouLiaoCaiPuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (QbItemYouLiaoCaiPuBinding)ViewDataBinding.<QbItemYouLiaoCaiPuBinding>inflateInternal(inflater, R.layout.qb_item_you_liao_cai_pu, root, attachToRoot, component);
    }

    
    /**
     * Inflates with no parent and no attachment, so container layout params are not applied.
     */
    @NonNull
    public static QbItemYouLiaoCaiPuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    @Deprecated
    public static QbItemYouLiaoCaiPuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (QbItemYouLiaoCaiPuBinding)ViewDataBinding.<QbItemYouLiaoCaiPuBinding>inflateInternal(inflater, R.layout.qb_item_you_liao_cai_pu, null, false, component);
    }

    
    /**
     * Binds an existing view, which must come from qb_item_you_liao_cai_pu for the returned cast
     * to hold.
     */
    @NonNull
    public static QbItemYouLiaoCaiPuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    @Deprecated
    public static QbItemYouLiaoCaiPuBinding bind(@NonNull View view, @Nullable Object component) {
        return (QbItemYouLiaoCaiPuBinding)bind(component, view, R.layout.qb_item_you_liao_cai_pu);
    }

    /**
     * Holds the last model passed to setViewModel; getViewModel returns null until one is set.
     */
    @Bindable
    protected YouLiaoICaiPuItemViewModel mViewModel;

    /**
     * The subclass passes each view already cast to its declared type; every one is stored once
     * into a public final field and cannot be replaced later.
     */
    protected QbItemYouLiaoCaiPuBinding(@Nullable Object _bindingComponent, @NonNull View _root,
        int _localFieldCount
        ,@NonNull RelativeLayout hotLl
        ,@NonNull RoundishImageView ivDishes
        ,@NonNull ImageView ivDishesUser
        ,@NonNull LinearLayout llDishes
        ,@NonNull androidx.appcompat.widget.AppCompatImageView qbMingChuIcon
        ,@NonNull TextView tvDishesLike
        ,@NonNull TextView tvDishesTitle
        ,@NonNull TextView tvDishesUser
        ,@NonNull TextView tvPopuCount
        ,@NonNull TextView tvPopuTitle
        ,@NonNull LinearLayout userLl
    ) {
        // The local field count is forwarded unchanged so the base class can size its
        // observed-field tracking.
        super(_bindingComponent, _root, _localFieldCount
        );
        this.hotLl = hotLl;
        this.ivDishes = ivDishes;
        this.ivDishesUser = ivDishesUser;
        this.llDishes = llDishes;
        this.qbMingChuIcon = qbMingChuIcon;
        this.tvDishesLike = tvDishesLike;
        this.tvDishesTitle = tvDishesTitle;
        this.tvDishesUser = tvDishesUser;
        this.tvPopuCount = tvPopuCount;
        this.tvPopuTitle = tvPopuTitle;
        this.userLl = userLl;
    }

    /**
     * Sets the given value for <code>ViewModel</code> field.
     *
     * @param ViewModel The new value to be set for <code>ViewModel</code>
     */
    public abstract void setViewModel(YouLiaoICaiPuItemViewModel ViewModel);
    /**
     * @return the ViewModel for the variable with name <code>ViewModel</code>,
     * or {@code null} if the variable is not set.
     */
    
    public YouLiaoICaiPuItemViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * These final fields give callers direct typed access to the layout's views without calling
     * findViewById; each is non-null as declared by its annotation.
     */
    @NonNull
    public final RelativeLayout hotLl;
    @NonNull
    public final RoundishImageView ivDishes;
    @NonNull
    public final ImageView ivDishesUser;
    @NonNull
    public final LinearLayout llDishes;
    /**
     * Unlike the other image fields, this one is typed as the AppCompat image view, matching the
     * cast the subclass performs.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView qbMingChuIcon;
    @NonNull
    public final TextView tvDishesLike;
    @NonNull
    public final TextView tvDishesTitle;
    @NonNull
    public final TextView tvDishesUser;
    /**
     * The two remaining text views and the user layout below follow the same assign-once rule as
     * the fields above.
     */
    @NonNull
    public final TextView tvPopuCount;
    @NonNull
    public final TextView tvPopuTitle;
    @NonNull
    public final LinearLayout userLl;
}
