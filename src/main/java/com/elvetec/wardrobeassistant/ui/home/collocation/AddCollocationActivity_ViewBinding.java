/*
 * Fills the activity's view fields by id and clears them again. The one-argument constructor
 * searches the window's decor view, and each lookup fails with an exception naming the field when
 * the id is missing or the view has the wrong type. unbind nulls every bound field and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.elvetec.wardrobeassistant.ui.home.collocation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvetec.wardrobeassistant.R;

public class AddCollocationActivity_ViewBinding implements Unbinder {
    private AddCollocationActivity target;

    @UiThread
    public AddCollocationActivity_ViewBinding(AddCollocationActivity target) {
        // The layout must already be set on the window so that every id below can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCollocationActivity_ViewBinding(AddCollocationActivity target, View source) {
        this.target = target;

        target.mPhotoRecycler = Utils.findRequiredViewAsType(source, R.id.photo_recycler, "field 'mPhotoRecycler'", RecyclerView.class);
        target.mItemRecycler = Utils.findRequiredViewAsType(source, R.id.item_recycler, "field 'mItemRecycler'", RecyclerView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.details_date, "field 'mDate'", TextView.class);
        target.mCreateDate = Utils.findRequiredViewAsType(source, R.id.details_create_date, "field 'mCreateDate'", TextView.class);
        target.mRemake = Utils.findRequiredViewAsType(source, R.id.details_remake, "field 'mRemake'", EditText.class);
        target.mCreateDateLl = Utils.findRequiredViewAsType(source, R.id.details_create_date_ll, "field 'mCreateDateLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCollocationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail at the check above.
        this.target = null;

        target.mPhotoRecycler = null;
        target.mItemRecycler = null;
        target.mDate = null;
        target.mCreateDate = null;
        target.mRemake = null;
        target.mCreateDateLl = null;
    }
}
