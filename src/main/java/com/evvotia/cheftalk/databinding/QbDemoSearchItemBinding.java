/*
 * Abstract binding for the qb_demo_search_item layout. It holds five views from a search row and
 * an ItemDemoSearchModel variable, and offers static inflate and bind factories. Each factory
 * without a component argument forwards to its deprecated overload with DataBindingUtil's default
 * component. That overload hands the layout id to ViewDataBinding, which returns the matching
 * binding.
 */
package com.evvotia.cheftalk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvotia.cheftalk.R;
import com.evvotia.cheftalk.activity.qb.module.demo.items.ItemDemoSearchModel;

public abstract class QbDemoSearchItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvSearchCantingViewHolderRestaurantType;
    /**
     * getViewModel returns this field. The abstract setViewModel is the setter subclasses must
     * provide.
     */
    @Bindable
    protected ItemDemoSearchModel mViewModel;
    @NonNull
    public final TextView address;
    @NonNull
    public final LinearLayout searchRootView;

    /**
     * Takes the views already found in the layout, in the order the fields are assigned.
     * _localFieldCount is the number of observable slots ViewDataBinding reserves.
     */
    protected QbDemoSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView address,
            AppCompatImageView leftIcon, LinearLayout searchRootView, TextView title,
            TextView tvSearchCantingViewHolderRestaurantType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.leftIcon = leftIcon;
        this.searchRootView = searchRootView;
        this.title = title;
        this.tvSearchCantingViewHolderRestaurantType = tvSearchCantingViewHolderRestaurantType;
    }

    public abstract void setViewModel(ItemDemoSearchModel viewModel);

    public ItemDemoSearchModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static QbDemoSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static QbDemoSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the new row is returned
        // unattached, as list adapters usually need.
        return ViewDataBinding.<QbDemoSearchItemBinding>inflateInternal(inflater, R.layout.qb_demo_search_item, root, attachToRoot, component);
    }

    @NonNull
    public static QbDemoSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static QbDemoSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so no parent layout params are applied.
        return ViewDataBinding.<QbDemoSearchItemBinding>inflateInternal(inflater, R.layout.qb_demo_search_item, null, false, component);
    }

    public static QbDemoSearchItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QbDemoSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from this layout. The cast assumes the view
        // belongs to qb_demo_search_item.
        return (QbDemoSearchItemBinding)bind(component, view, R.layout.qb_demo_search_item);
    }
}
