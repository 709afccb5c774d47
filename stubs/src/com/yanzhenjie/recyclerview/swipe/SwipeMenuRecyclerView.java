// Stand-in for com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView (yanzhenjie
// SwipeRecyclerView 1.x), which Maven Central does not serve: an androidx RecyclerView without the
// swipe menus, which the app never sets up. The app calls only RecyclerView's own members.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
