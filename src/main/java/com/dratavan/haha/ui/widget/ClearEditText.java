/*
 * Wraps an inflated EditText and clear icon in a horizontal layout. The icon is shown only while
 * the field holds text, and tapping it empties the field. Hint, font size and text and hint
 * colours come from the ClearEditText styleable attributes. Text changes are forwarded to an
 * optional TextChangeListener. Input type, filters, focus listener and setText are passed straight
 * to the inner field.
 */
package com.dratavan.haha.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dratavan.haha.R;

public class ClearEditText extends LinearLayout {

    private EditText editText;

    public ClearEditText(Context context) {
        this(context,null);
    }

    public ClearEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    private void initView(Context context,AttributeSet attrs) {
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.layout_clear_edit,this,true);
        ImageView ivClear = findViewById(R.id.iv_clear);
        // The icon starts hidden because the watcher below only runs on a change, so an initially
        // empty field would otherwise show it.
        ivClear.setVisibility(View.INVISIBLE);
        editText = findViewById(R.id.et_content);
        // Attributes are read by index within the styleable: 0 hint, 1 text colour, 2 hint colour,
        // 3 font size.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.ClearEditText,0,0);
        editText.setHint(typedArray.getString(0));
        // A missing or zero size keeps the layout's own size; a value such as 16 is applied as
        // 16sp.
        final int fontSize = typedArray.getInteger(3,0);
        if (fontSize>0){
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP,fontSize);
        }
        if (typedArray.hasValue(1)) {
            editText.setTextColor(typedArray.getColorStateList(1));
        }
        if (typedArray.hasValue(2)) {
            editText.setHintTextColor(typedArray.getColorStateList(2));
        }
        // Recycled only after every attribute read, since reading a recycled TypedArray is not
        // allowed.
        typedArray.recycle();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility is recomputed after every edit, so typing the first character shows
                // the icon and deleting the last hides it.
                boolean clearable = s.toString().length()!=0;
                ivClear.setVisibility(clearable?View.VISIBLE:View.INVISIBLE);
                if (textChangeListener != null) {
                    textChangeListener.onTextChanged2(s);
                }
            }
        });
        // Setting an empty string runs afterTextChanged, which hides the icon and notifies the
        // listener with an empty Editable.
        ivClear.setOnClickListener(view -> editText.setText(""));
    }

    /**
     * May be null or set at any time; it is checked on each change.
     */
    private TextChangeListener textChangeListener;

    public void setTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public Editable getText(){
        return editText.getText();
    }

    public void setInputType(int inputType){editText.setInputType(inputType);}

    /**
     * Focus listeners go to the inner field rather than this container, so callers see the
     * EditText gaining and losing focus.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        editText.setOnFocusChangeListener(onFocusChangeListener);
    }

    public void setText(String text){
        editText.setText(text);
    }

    public void setFilters(InputFilter[] inputFilters){editText.setFilters(inputFilters);}

    public EditText getEditText() { return editText; }

    public interface TextChangeListener {
        void onTextChanged2(Editable editable);
    }
}
