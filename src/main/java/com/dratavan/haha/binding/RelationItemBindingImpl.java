/*
 * Binds a FansItem view model onto a relation row and routes its clicks back to the model.
 * executeBindings registers eight observable fields of the model in local slots 0 to 7. When one
 * of them changes, onFieldChange sets its bit so only that field is re-read and rewritten. A model
 * swap (0x100) or invalidateAll (0x200) falls inside every mask, so all fields are re-read and
 * registrations move to the new model's observables. Three PositionClickListeners with ids 1 to 3
 * call onItemClick, which dispatches on the id to the model present at click time.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.bindadapter.ViewAdapter;
import com.dratavan.haha.click.PositionClickListener;
import com.dratavan.haha.common.widget.CircleImageView;
import com.dratavan.haha.ui.relation.fans.FansBindingAdapters;
import com.dratavan.haha.ui.relation.fans.FansItem;

/**
 * Serves as the callback of its three PositionClickListeners, so each listener only needs to carry
 * an id.
 */
public class RelationItemBindingImpl extends RelationItemBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Listener ids: 1 goes on rootLayout, 2 on actionText and 3 on levelText; onItemClick uses the
     * id to pick the model method.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RelationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, indexes 0 to 10, all consumed by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RelationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local slots, one per registered observable: desc 0, nick 1, isSend 2, gender 3,
        // avatar 4, charmUrl 5, experienceUrl 6, uid 7. View slots: rootLayout 0, avatar 1,
        // nickText 2, extraLayout 3, followText 4, gender 5, expert 6, charm 7, nameText 8,
        // actionText 9, levelText 10.
        super(bindingComponent, root, 8
                , (TextView) bindings[9]
                , (CircleImageView) bindings[1]
                , (ImageView) bindings[7]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[10]
                , (TextView) bindings[4]);
        this.actionText.setTag(null);
        this.avatarImage.setTag(null);
        this.expertImage.setTag(null);
        this.charmImage.setTag(null);
        this.genderImage.setTag(null);
        this.extraLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.nickText.setTag(null);
        this.levelText.setTag(null);
        this.followText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback3 = new PositionClickListener(this, 3);
        // The three listeners already exist here, so the first full bind attaches them rather than
        // nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is the full-refresh bit. Every mask in executeBindings includes it, and on its
            // own it gates the one-time listener and width setup on actionText and followText.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any handler, setter or invalidateAll bit awaits a bind; executeBindings
        // zeroes the field.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 26 is handled; other ids return false, and a non-FansItem value fails
        // the cast.
        if (26 == variableId) {
            setRelationViewModel((FansItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRelationViewModel(@Nullable FansItem relationViewModel) {
        this.relationViewModel = relationViewModel;
        synchronized (this) {
            // 0x100 lies in every 0x3xx mask, so a new model, or null, re-reads all eight fields
            // and re-points every registration.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so slot n sets bit 1 << n: desc
        // 0x1, nick 0x2, isSend 0x4, gender 0x8, avatar 0x10, charmUrl 0x20, experienceUrl 0x40,
        // uid 0x80 (handled by onNickChanged). Returning true makes the base class request a
        // rebind; unknown slots return false.
        switch (localFieldId) {
            case 0:
                return this.onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return this.onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 2:
                return this.onFlagChanged((ObservableBoolean) object, fieldId);
            case 3:
                return this.onGenderChanged((ObservableInt) object, fieldId);
            case 4:
                return this.onAvatarChanged((ObservableField<String>) object, fieldId);
            case 5:
                return this.onCharmChanged((ObservableField<String>) object, fieldId);
            case 6:
                return this.onExperChanged((ObservableField<String>) object, fieldId);
            case 7:
                return this.onNickChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<String> relationViewModelDesc, int fieldId) {
        // Same pattern in each handler: the observable types report a value change with field id
        // 0, so that id marks the bit and returns true, while any other id is ignored and triggers
        // no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(ObservableField<String> relationViewModelNick, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagChanged(ObservableBoolean relationViewModelIsSend, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onGenderChanged(ObservableInt relationViewModelGender, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onAvatarChanged(ObservableField<String> relationViewModelAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onCharmChanged(ObservableField<String> relationViewModelCharmUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onExperChanged(ObservableField<String> relationViewModelExperienceUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onNickChanged(ObservableField<String> relationViewModelUid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Take and clear the bits under the lock, so a field change arriving mid-pass sets its bit
        // again for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read the model field once; every group in this pass works from this copy.
        FansItem relationViewModel = this.relationViewModel;
        String relationViewModelUid;
        boolean relationViewModelNotSend;
        int sentShownVisibility;
        Drawable genderImageDrawable;
        boolean relationViewModelIsSendGet;
        int sentGoneVisibility;
        String relationViewModelAvatar;
        String relationViewModelCharmUrl;
        String relationViewModelExperienceUrl;
        String relationViewModelDesc;
        String relationViewModelNick;
        // 0x3ff covers every bit a setter, handler or invalidateAll can set, so the reads are
        // skipped only on an empty pass.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            // Desc group: 0x301 is its own bit 0x1 plus model (0x100) and full refresh (0x200).
            // Each later group uses the same form with its own bit.
            if ((dirtyFlags & 0x301L) != 0L) {
                ObservableField<String> relationViewModelDescField;
                if (relationViewModel != null) {
                    // read relationViewModel.desc
                    relationViewModelDescField = relationViewModel.desc;
                } else {
                    relationViewModelDescField = null;
                }
                // Registers this field in slot 0 and drops whatever slot 0 watched before; with a
                // null model, null simply clears the slot.
                updateRegistration(0, relationViewModelDescField);
                if (relationViewModelDescField != null) {
                    relationViewModelDesc = relationViewModelDescField.get();
                } else {
                    relationViewModelDesc = null;
                }
            } else {
                relationViewModelDesc = null;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                ObservableField<String> relationViewModelNickField;
                if (relationViewModel != null) {
                    // read relationViewModel.nick
                    relationViewModelNickField = relationViewModel.nick;
                } else {
                    relationViewModelNickField = null;
                }
                updateRegistration(1, relationViewModelNickField);
                if (relationViewModelNickField != null) {
                    relationViewModelNick = relationViewModelNickField.get();
                } else {
                    relationViewModelNick = null;
                }
            } else {
                relationViewModelNick = null;
            }
            long isSendDirty = dirtyFlags & 0x304L;
            if (isSendDirty != 0L) {
                ObservableBoolean relationViewModelIsSend;
                if (relationViewModel != null) {
                    // read relationViewModel.isSend
                    relationViewModelIsSend = relationViewModel.isSend;
                } else {
                    relationViewModelIsSend = null;
                }
                updateRegistration(2, relationViewModelIsSend);
                if (relationViewModelIsSend != null) {
                    relationViewModelIsSendGet = relationViewModelIsSend.get();
                } else {
                    // A null model or null isSend field counts as not sent.
                    relationViewModelIsSendGet = false;
                }
                if (isSendDirty != 0L) {
                    if (relationViewModelIsSendGet) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // Example: isSend true gives notSend false, sentGone 8 and sentShown 0; isSend
                // false gives notSend true, sentGone 0 and sentShown 8.
                relationViewModelNotSend = !relationViewModelIsSendGet;
                // GONE once sent, VISIBLE otherwise
                sentGoneVisibility = relationViewModelIsSendGet ? 8 : 0;
                // VISIBLE once sent, GONE otherwise
                sentShownVisibility = !relationViewModelNotSend ? 0 : 8;
                if ((dirtyFlags & 0x304L) != 0L) {
                    if (relationViewModelNotSend) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                relationViewModelIsSendGet = false;
                sentGoneVisibility = 0;
                sentShownVisibility = 0;
                relationViewModelNotSend = false;
            }
            long genderDirty = dirtyFlags & 0x308L;
            if (genderDirty != 0L) {
                ObservableInt relationViewModelGenderField;
                if (relationViewModel != null) {
                    // read relationViewModel.gender
                    relationViewModelGenderField = relationViewModel.gender;
                } else {
                    relationViewModelGenderField = null;
                }
                updateRegistration(3, relationViewModelGenderField);
                // A null gender field reads as 0, which, like any value other than 1, selects
                // icon_female.
                int relationViewModelGender = relationViewModelGenderField != null ? relationViewModelGenderField.get() : 0;
                boolean relationViewModelGenderEquals1 = relationViewModelGender == 1;
                if (genderDirty != 0L) {
                    if (relationViewModelGenderEquals1) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                genderImageDrawable = relationViewModelGenderEquals1 ? getDrawableFromResource(genderImage, R.drawable.icon_man) : getDrawableFromResource(genderImage, R.drawable.icon_female);
            } else {
                genderImageDrawable = null;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                ObservableField<String> relationViewModelAvatarField;
                if (relationViewModel != null) {
                    // read relationViewModel.avatar
                    relationViewModelAvatarField = relationViewModel.avatar;
                } else {
                    relationViewModelAvatarField = null;
                }
                updateRegistration(4, relationViewModelAvatarField);
                if (relationViewModelAvatarField != null) {
                    relationViewModelAvatar = relationViewModelAvatarField.get();
                } else {
                    relationViewModelAvatar = null;
                }
            } else {
                relationViewModelAvatar = null;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                ObservableField<String> relationViewModelCharmUrlField;
                if (relationViewModel != null) {
                    // read relationViewModel.charmUrl
                    relationViewModelCharmUrlField = relationViewModel.charmUrl;
                } else {
                    relationViewModelCharmUrlField = null;
                }
                updateRegistration(5, relationViewModelCharmUrlField);
                if (relationViewModelCharmUrlField != null) {
                    relationViewModelCharmUrl = relationViewModelCharmUrlField.get();
                } else {
                    relationViewModelCharmUrl = null;
                }
            } else {
                relationViewModelCharmUrl = null;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                ObservableField<String> relationViewModelExperienceUrlField;
                if (relationViewModel != null) {
                    // read relationViewModel.experienceUrl
                    relationViewModelExperienceUrlField = relationViewModel.experienceUrl;
                } else {
                    relationViewModelExperienceUrlField = null;
                }
                updateRegistration(6, relationViewModelExperienceUrlField);
                if (relationViewModelExperienceUrlField != null) {
                    relationViewModelExperienceUrl = relationViewModelExperienceUrlField.get();
                } else {
                    relationViewModelExperienceUrl = null;
                }
            } else {
                relationViewModelExperienceUrl = null;
            }
            if ((dirtyFlags & 0x380L) != 0L) {
                ObservableField<String> relationViewModelUidField;
                if (relationViewModel != null) {
                    // read relationViewModel.uid
                    relationViewModelUidField = relationViewModel.uid;
                } else {
                    relationViewModelUidField = null;
                }
                // Slot 7 is the uid field, which onFieldChange routes to onNickChanged.
                updateRegistration(7, relationViewModelUidField);
                if (relationViewModelUidField != null) {
                    relationViewModelUid = relationViewModelUidField.get();
                } else {
                    relationViewModelUid = null;
                }
            } else {
                relationViewModelUid = null;
            }
        } else {
            // Reached only when no bit in 0x3ff is set; every write below is then skipped too, so
            // these defaults are never applied.
            relationViewModelUid = null;
            relationViewModelNotSend = false;
            sentShownVisibility = 0;
            genderImageDrawable = null;
            relationViewModelIsSendGet = false;
            sentGoneVisibility = 0;
            relationViewModelAvatar = null;
            relationViewModelCharmUrl = null;
            relationViewModelExperienceUrl = null;
            relationViewModelDesc = null;
            relationViewModelNick = null;
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            // Runs when uid changes, on a model swap or on a full refresh; a null model passes
            // null.
            FansBindingAdapters.setFansUidState(this.actionText, relationViewModelUid);
        }
        // Only a full refresh reaches here, not a model swap. That is enough because mCallback2
        // reads the current model at click time. 255 is passed as is to setReWidth for followText.
        if ((dirtyFlags & 0x200L) != 0L) {
            this.actionText.setOnClickListener(mCallback2);
            FansBindingAdapters.setReWidth(this.followText, 255);
        }
        // setClickListener sets the listener and clickable flag together: rootLayout is clickable
        // via mCallback1 only while not sent, and levelText via mCallback3 only once sent.
        // actionText, extraLayout and nameText hide when sent, while nickText and levelText show.
        if ((dirtyFlags & 0x304L) != 0L) {
            this.actionText.setVisibility(sentGoneVisibility);
            this.extraLayout.setVisibility(sentGoneVisibility);
            ViewBindingAdapter.setClickListener(this.rootLayout, mCallback1, relationViewModelNotSend);
            this.nameText.setVisibility(sentGoneVisibility);
            this.nickText.setVisibility(sentShownVisibility);
            this.levelText.setVisibility(sentShownVisibility);
            ViewBindingAdapter.setClickListener(this.levelText, mCallback3, relationViewModelIsSendGet);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            ViewAdapter.setAvatarUrl(this.avatarImage, relationViewModelAvatar);
        }
        // charmUrl and experienceUrl have separate bits, so a change to one reloads only its own
        // badge image.
        if ((dirtyFlags & 0x320L) != 0L) {
            ViewAdapter.setNomalUrl(this.charmImage, relationViewModelCharmUrl);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            ViewAdapter.setNomalUrl(this.expertImage, relationViewModelExperienceUrl);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.genderImage, genderImageDrawable);
        }
        // nameText shows the desc field, while the nick goes to the two views below.
        if ((dirtyFlags & 0x301L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, relationViewModelDesc);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            // The same nick is applied to both views, so followText mirrors nickText's text.
            ViewAdapter.setNick(this.nickText, relationViewModelNick);
            ViewAdapter.setNick(this.followText, relationViewModelNick);
        }
    }

    /**
     * Reads the model once and drops the click if none is bound. Id 1 (rootLayout) calls
     * onItemClick, 2 (actionText) onPraiseClick, and 3 (levelText) onSelectClick; any other id
     * does nothing.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        boolean relationViewModelJavaLangObjectNull = false;
        FansItem relationViewModel = this.relationViewModel;

        // relationViewModel != null
        relationViewModelJavaLangObjectNull = (relationViewModel) != (null);
        if (relationViewModelJavaLangObjectNull) {

            switch (position) {
                case 1: {

                    relationViewModel.onItemClick();
                    break;
                }
                case 2: {

                    relationViewModel.onPraiseClick();
                    break;
                }
                case 3: {
                    relationViewModel.onSelectClick();
                    break;
                }
            }
        }
    }
}
