/*
 * Shows the user's cars in a RecyclerView and tracks which car is selected and which is in use.
 * Rows are bound by CarItemViewHolder, which draws status, label and selection from each CarInfo.
 * Tapping a row stores its id in the adapter-wide selectedCarId and redraws every row, while the
 * try-drive button only forwards the car to the GarageActionListener. setUsingCar and renewCar
 * change the CarInfo objects in the list in place and then refresh rows, so the list passed to the
 * constructor is modified by the adapter.
 */
package com.dratavan.haha.car;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.haha.R;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.util.List;

public class GarageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private GarageActionListener listener;
    private List<CarInfo> cars;
    /**
     * -1 means nothing is selected; a row shows its selection view only when its car id equals
     * this value.
     */
    private int selectedCarId = -1;
    private RecyclerView recyclerView;

    GarageAdapter(List<CarInfo> cars, GarageActionListener listener) {
        this.cars = cars;
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so that setUsingCar can reach the rows that are currently attached.
        this.recyclerView = recyclerView;
    }

    // Adds the given days to the matching car and marks it with status 3
    void renewCar(CarInfo car) {
        // Cars without a positive id and empty lists are ignored; the target is found with
        // List.indexOf, so matching follows CarInfo's equals.
        if (car.getCarId() <= 0 || ListUtils.isListEmpty(cars)) return;
        int position = cars.indexOf(car);
        if (position == -1) return;

        // Only a car already at status 3 accumulates days: 5 remaining plus a renewal of 30 gives
        // 35, while a car at status 2 with the same renewal starts again at 30.
        if (cars.get(position).getStatus() != 3) {
            cars.get(position).setRemainingDay(car.getDays());
        } else {
            cars.get(position).setRemainingDay(cars.get(position).getRemainingDay() + car.getDays());
        }

        cars.get(position).setStatus(3);
        // Redraws only the renewed row.
        notifyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_garage_normal, parent, false);
        return new CarItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CarItemViewHolder) {
            ((CarItemViewHolder) holder).bind(cars.get(position));
        } else if (holder instanceof SelectableCarViewHolder) {
            ((SelectableCarViewHolder) holder).bind(cars.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets type 0 and every later position gets type 1; onCreateViewHolder inflates
        // the same layout for either type.
        return getItemCount() > 0 && position != 0 ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return ListUtils.isListEmpty(cars) ? 0 : cars.size();
    }

    public List<CarInfo> getCars() {
        return cars;
    }

    public void setSelectedCarId(int selectedCarId) {
        this.selectedCarId = selectedCarId;
    }

    void setUsingCar(int usingCarId) {
        // Every car's in-use flag is rewritten, so an id that matches no car clears the flag on
        // all of them.
        if (ListUtils.isListEmpty(cars)) return;

        for (int i = 0; i < cars.size(); i++) {
            CarInfo car = cars.get(i);
            if (usingCarId == car.getCarId()) car.setUsing(1);
            else car.setUsing(0);
        }

        // Without an attached RecyclerView only the flags change; rows show them when they are
        // next bound.
        if (recyclerView == null) return;

        // Only attached children are refreshed, through updateState, instead of notifying the
        // adapter, so visible rows update in place; rows bound later read the new flags from their
        // CarInfo.
        int count = recyclerView.getChildCount();
        for (int i = 0; i < count; i++) {
            View v = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
            if (holder instanceof BaseCarViewHolder) {
                ((BaseCarViewHolder) holder).updateState();
            }
        }
    }

    /**
     * Common type that setUsingCar looks for when it refreshes the attached rows.
     */
    abstract class BaseCarViewHolder extends RecyclerView.ViewHolder {

        BaseCarViewHolder(View itemView) {
            super(itemView);
        }

        abstract void updateState();
    }

    class CarItemViewHolder extends BaseCarViewHolder implements View.OnClickListener {
        TextView statusText;
        ImageView tryDriveButton, coverImage, selectIcon, tagImage;
        TextView nameText;
        View selectView;
        CarInfo car;

        CarItemViewHolder(View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.tv_counters);
            tryDriveButton = itemView.findViewById(R.id.tv_try_drive);
            nameText = itemView.findViewById(R.id.tv_car_name);
            coverImage = itemView.findViewById(R.id.iv_car_cover);
            selectIcon = itemView.findViewById(R.id.iv_select);
            selectView = itemView.findViewById(R.id.view);
            tagImage = itemView.findViewById(R.id.iv_car_tag);
            tryDriveButton.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        void updateState() {
            resetState();
            // Reads the car stored by the last successful bind, so bind must have run first.
            setStatusIcon(car.isUsing(), car.getStatus(), selectIcon);
            selectView.setVisibility(car.getCarId() == selectedCarId ? View.VISIBLE : View.INVISIBLE);
        }

        void bind(CarInfo car) {
            // Cars with id 0 are not drawn by this holder, and the views keep whatever they showed
            // before.
            if (car == null || car.getCarId() == 0) return;
            this.car = car;
            int remainingDays = car.getRemainingDay();
            int status = car.getStatus();

            setStatusIcon(car.isUsing(), status, selectIcon);
            selectView.setVisibility(car.getCarId() == selectedCarId ? View.VISIBLE : View.INVISIBLE);
            nameText.setText(car.getName());
            GlideApp.with(coverImage).load(car.getPic()).dontAnimate().dontTransform().fitCenter().into(coverImage);

            // Status 3 with non-negative days shows the count, so 12 days gives "剩余12天"; statuses
            // 1 and 2 also drop the compound drawables; any other status leaves the text
            // unchanged.
            if (remainingDays >= 0 && status == 3) {
                statusText.setText("剩余" + String.valueOf(remainingDays) + "天");
            } else if (status == 1) {
                statusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                statusText.setText("已下架");
            } else if (status == 2) {
                statusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                statusText.setText("剩余0天");
            }
            setLabelIcon(car.getLabelType(), tagImage);
            resetState();
        }

        private void resetState() {
        }

        /**
         * Label types 1 to 4 each map to one tag image; any other value hides the tag with GONE,
         * so it takes no space.
         */
        private void setLabelIcon(int labelType, ImageView labelImage) {
            if (labelType == 4) {
                labelImage.setImageResource(R.drawable.ic_exclusive);
                labelImage.setVisibility(View.VISIBLE);
            } else if (labelType == 3) {
                labelImage.setImageResource(R.drawable.ic_limite);
                labelImage.setVisibility(View.VISIBLE);
            } else if (labelType == 2) {
                labelImage.setImageResource(R.drawable.ic_discount);
                labelImage.setVisibility(View.VISIBLE);
            } else if (labelType == 1) {
                labelImage.setImageResource(R.drawable.ic_new);
                labelImage.setVisibility(View.VISIBLE);
            } else {
                labelImage.setVisibility(View.GONE);
            }
        }

        /**
         * Status 1 or 2 wins over the in-use flag, so an in-use car at status 2 shows the expired
         * icon, not the in-use one.
         */
        private void setStatusIcon(boolean isUsing, int status, ImageView imageView) {
            if (status == 1) {
                imageView.setImageResource(R.drawable.ic_off_shelf);
                imageView.setVisibility(View.VISIBLE);
            } else if (status == 2) {
                imageView.setImageResource(R.drawable.ic_head_out_time);
                imageView.setVisibility(View.VISIBLE);
            } else if (isUsing) {
                imageView.setImageResource(R.drawable.ic_head_in_use);
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            // The try-drive button only hands the car to the listener and leaves the selection
            // unchanged.
            if (view == tryDriveButton) {
                listener.onCarDrive(car);
            } else if (view == itemView) {
                // The selection is kept on the adapter, not on the holder, and
                // notifyDataSetChanged redraws every row so the previous selection mark clears.
                selectedCarId = car.getCarId();
                listener.onCarSelected(car);
                notifyDataSetChanged();
            }
        }
    }

    class SelectableCarViewHolder extends BaseCarViewHolder implements View.OnClickListener {
        ImageView usingIcon;
        GarageAdapter owner;
        View selectedMark;
        CarInfo car;

        protected SelectableCarViewHolder() {
            super((View) null);
        }

        @Override
        void updateState() {
            usingIcon.setVisibility(car.isUsing() ? View.VISIBLE : View.GONE);
            selectedMark.setVisibility(car.getCarId() == owner.selectedCarId ? View.VISIBLE : View.GONE);
        }

        void bind(CarInfo car) {
            // Binds only cars whose id is 0, the opposite of the check in CarItemViewHolder.bind.
            if (car == null || car.getCarId() != 0) return;
            this.car = car;
            usingIcon.setVisibility(car.isUsing() ? View.VISIBLE : View.GONE);
            selectedMark.setVisibility(car.getCarId() == owner.selectedCarId ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View view) {

        }
    }
}
