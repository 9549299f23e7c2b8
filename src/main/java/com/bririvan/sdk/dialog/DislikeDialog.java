/*
 * Shows a cancellable list of dislike reasons taken from AdConfig2.getDislikeReasons, ordered by
 * ascending integer key, and passes the user's choice to a DislikeAdListener. onCreate calls
 * initData and then initEvent. The order matters because initEvent uses listView and items, which
 * initData assigns. A failure in any of these steps goes to dismissDialog, which reports the first
 * reason as the pick before closing.
 */
package com.bririvan.sdk.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.config.AdConfig2;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.dialog2.AdDialog;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DislikeDialog extends AdDialog {
    public AdConfig2 reasonProvider;
    public ListView listView;
    /**
     * Reason texts in key order; a list position is also the index into this list.
     */
    public List<String> items;
    public DMTemplateAd.DislikeAdListener listener;

    public DislikeDialog(Activity context, AdConfig2 adConfig2, DMTemplateAd.DislikeAdListener dislikeAdListener) {
        super(context);
        this.reasonProvider = adConfig2;
        this.listener = dislikeAdListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Tapping outside or pressing back cancels the dialog, which fires the cancel listener
            // and its onClose.
            setCanceledOnTouchOutside(true);
            setCancelable(true);
            initData();
            initEvent();
        } catch (Throwable e) {
           Logger.error("DislikeDialog onCreate 异常: " + e);
            dismissDialog();
        }
    }

    public final void initEvent() {
        try {
            listView.requestDisallowInterceptTouchEvent(true);
            listView.setOnItemClickListener((parent, view, position, id) -> {
                // The listener gets the tapped position together with that reason's text.
                if (listener != null && items.size() > 0) {
                    listener.onItemClick(position, items.get(position));
                }
                // dismiss rather than cancel, so onClose is not also fired after a pick.
                dismiss();
            });

            setOnCancelListener(dialog -> {
                if (listener != null) {
                    listener.onClose();
                }
            });

            setOnShowListener(dialog -> {
                if (listener != null) {
                    listener.onShow();
                }
            });
        } catch (Throwable e) {
            Logger.error("DislikeDialog initEvent 异常: " + e);
            dismissDialog();
        }
    }

    public final void initData() {
        try {
            setContentView(R.layout.dm_ads_dislike_dialog);
            listView = (ListView) findViewById(R.id.dm_ads_dislike_dialog_listview);
            Map<Integer, String> data = reasonProvider.getDislikeReasons();
            ArrayList<Integer> keys = new ArrayList<>(data.keySet());
            // The map's iteration order is not relied on; sorting the keys fixes the order. For
            // example, keys {3, 1, 2} give items in the order of keys 1, 2, 3.
            Collections.sort(keys);
            items = new ArrayList<>();
            for (Integer key : keys) {
                items.add(data.get(key));
            }
            listView.setAdapter(new DislikeDialog.DislikeAdapter());
        } catch (Throwable e) {
            Logger.error("DislikeDialog initData 异常: " + e);
            dismissDialog();
        }
    }

    public class DislikeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Reports zero rows if initData failed before items was built.
            return items != null ? items.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, matching the index into items.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            // A recycled row reuses its holder from the tag, so findViewById runs only when a row
            // is first inflated.
            if (convertView == null) {
                // Inflating with the parent but without attaching gives the row the list's layout
                // params, as ListView requires.
                convertView = LayoutInflater.from(appContext)
                        .inflate(R.layout.dm_ads_dislike_listview_item, parent, false);
                holder = new ItemHolder();
                holder.textView = (TextView) convertView.findViewById(R.id.dm_ads_dislike_listview_item_text);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
            holder.textView.setText(items.get(position));
            return convertView;
        }

        public class ItemHolder {
            public TextView textView;
        }
    }

    /**
     * 取消弹窗
     */
    public final void dismissDialog() {
        // Fallback close. When reasons exist, the first is reported as if picked; when items is
        // still null or empty, the dialog just closes.
        try {
            if (listener != null) {
                if (items != null && items.size() > 0) {
                    listener.onItemClick(0, items.get(0));
                }
            }
        } catch (Throwable e) {
            Logger.error("DislikeDialog dismissDialog 异常: " + e);
        } finally {
            dismiss();
        }
    }
}
