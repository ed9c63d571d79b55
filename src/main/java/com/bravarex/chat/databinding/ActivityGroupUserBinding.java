/*
 * Holds typed references to the views of the activity_group_user layout. inflate creates the tree
 * without a parent and passes it to bind, which requires six child views to be present. bind
 * throws on the first absent one and otherwise builds the binding; getRoot returns the
 * LinearLayout root to attach.
 */
package com.bravarex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravarex.chat.R;
import com.bravarex.chat.biz.widget.ChatSearchView;

/**
 * @desc 团队/群成员
 */
public final class ActivityGroupUserBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ChatSearchView chatSearch;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final TextView tvGroupName;

    // flContainer is looked up but not kept as a field
    public ActivityGroupUserBinding(@NonNull LinearLayout rootView,
                                    @NonNull ChatSearchView chatSearch, @NonNull FrameLayout flContainer, @NonNull ImageView ivAdd,
                                    @NonNull ImageView ivBack, @NonNull ImageView ivSearch, @NonNull TextView tvGroupName) {
        this.rootView = rootView;
        this.chatSearch = chatSearch;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivSearch = ivSearch;
        this.tvGroupName = tvGroupName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupUserBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied, and the tree stays
        // unattached until the caller attaches it.
        return bind(inflater.inflate(R.layout.activity_group_user, null, false));
    }

    @NonNull
    public static ActivityGroupUserBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in order and the first null stops them. Because id was set just before
            // each lookup, it identifies the missing view after the break.
            id = R.id.chat_search;
            ChatSearchView chatSearch = ViewBindings.findChildViewById(rootView, id);
            if (chatSearch == null) {
                break missingId;
            }

            // fl_container is required: if it is absent from the layout, bind throws before
            // checking iv_add or any of the views after it.
            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.tv_group_name;
            TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupName == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The cast throws a ClassCastException if
            // the layout root is not a LinearLayout.
            return new ActivityGroupUserBinding((LinearLayout) rootView, chatSearch, flContainer, ivAdd, ivBack,
                    ivSearch, tvGroupName);
        }
        // The message carries the full resource name, for example one ending in :id/iv_back when
        // only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
