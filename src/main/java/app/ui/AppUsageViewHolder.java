/*
 * Row holder that hands the binding's root view to RecyclerView and keeps the binding so the
 * adapter can fill its child views.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import bindings.AppUsageBinding;

public final class AppUsageViewHolder extends RecyclerView.ViewHolder {
    public final AppUsageBinding binding;

    public AppUsageViewHolder(AppUsageBinding appUsageBinding) {
        
        super(appUsageBinding.getRoot());
        this.binding = appUsageBinding;
    }
}
