/*
 * Binds btn_sql, a LinearLayout root containing one Button with the btn_sql id. inflate creates
 * the tree from that layout and passes it to bind. bind either returns an instance with the root
 * and the button or throws a NullPointerException that names btn_sql if no such view exists under
 * the root.
 */
package com.bc.gbz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bc.gbz.R;

public final class BtnSqlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSql;

  private BtnSqlBinding(@NonNull LinearLayout rootView, @NonNull Button btnSql) {
    this.rootView = rootView;
    this.btnSql = btnSql;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnSqlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params at inflation, and the caller attaches it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnSqlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only lends layout params. The addView below attaches, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.btn_sql, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnSqlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_sql;
      // A view with this id that is not a Button makes the assignment throw ClassCastException.
      Button btnSql = ViewBindings.findChildViewById(rootView, id);
      if (btnSql == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after the button lookup has already
      // succeeded.
      return new BtnSqlBinding((LinearLayout) rootView, btnSql);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
