/*
 * Stand-in for the Android support library's RecyclerView: a LinearLayout that creates and binds one
 * holder per item when its adapter is set or re-bound. No recycling.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    public void setAdapter(Adapter adapter) {
        adapter.a.view = this;
        adapter.a.a();
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        /** Observer of the data; a() binds every item again. */
        public final Observer a = new Observer(this);

        public abstract int getItemCount();

        public abstract VH a(ViewGroup parent);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    public static final class Observer {
        final Adapter adapter;
        RecyclerView view;

        Observer(Adapter adapter) {
            this.adapter = adapter;
        }

        @SuppressWarnings("unchecked")
        public void a() {
            if (view == null) {
                return;
            }
            view.removeAllViews();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                ViewHolder holder = adapter.a(view);
                adapter.onBindViewHolder(holder, i);
                view.addView(holder.itemView);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
