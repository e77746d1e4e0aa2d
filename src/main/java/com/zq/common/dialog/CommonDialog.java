/*
 * Builds a single-choice list dialog whose layout and view ids are looked up by name at runtime.
 * The constructor sets the content view and finds the row container. AddData then inflates one row
 * per entity, marks checked rows and hides the divider on the last row. Tapping a row dismisses
 * the dialog and passes that row's entity to the listener. The listener is read at click time, so
 * SetDialogListener may be called before or after AddData.
 */
package com.zq.common.dialog;

import java.util.List;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** 单选列表对话框：点一行即关闭并回调。 */
public class CommonDialog extends Dialog {

    /**
     * A row index, not an entity id, that is shown as checked in addition to entities already
     * flagged. A negative value matches no row.
     */
    private final int defaultId;
    private final ViewGroup list;
    private ICommonDialogResultListener listener;

    public CommonDialog(Context context, int theme, int mode, int defaultId) {
        super(context, theme);
        this.defaultId = defaultId;
        setContentView(res("layout", "common_dialog_layout"));
        list = (ViewGroup) findViewById(res("id", "layout_dialog"));
    }

    /**
     * getIdentifier returns 0 when the name is absent, so the layouts and ids named in this class
     * must exist in the app package.
     */
    private int res(String type, String name) {
        Context c = getContext();
        return c.getResources().getIdentifier(name, type, c.getPackageName());
    }

    public void AddData(List<DialogEntity> data) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < data.size(); i++) {
            final DialogEntity entity = data.get(i);
            View row = inflater.inflate(res("layout", "common_dialog_item"), list, false);
            ((TextView) row.findViewById(res("id", "item_tv_name"))).setText(entity.getValue());
            // Example: with defaultId 0 the first row shows the check mark even if its entity is
            // unchecked.
            boolean checked = entity.isChecked() || i == defaultId;
            row.findViewById(res("id", "item_right")).setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
            // Only the last row of this call hides its divider. Calling AddData again appends
            // rows, so the previous batch keeps a visible divider on its final row.
            row.findViewById(res("id", "item_tv_line")).setVisibility(i < data.size() - 1 ? View.VISIBLE : View.GONE);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is closed before the listener runs, so the callback sees it
                    // already dismissed.
                    dismiss();
                    if (listener != null) {
                        listener.returnDialogResult(entity);
                    }
                }
            });
            list.addView(row);
        }
    }

    public void SetDialogListener(ICommonDialogResultListener listener) {
        this.listener = listener;
    }
}
