/*
 * Text view that draws its text in a font loaded from the assets file "blue highway linocut.ttf"
 * whenever it is inflated with XML attributes. All three constructors pass through init, and only
 * the one taking no attributes keeps the default typeface.
 */
package thm.howto.draw.flower.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import thm.howto.draw.flower.R;

public class MainTextFont extends AppCompatTextView {

    public MainTextFont(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public MainTextFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MainTextFont(Context context) {
        super(context);
        init(null);
    }

    /**
     * Obtains the MyTextView styled attributes and recycles them. The typeface is created from
     * assets on every call, so each view instance loads the font file itself.
     */
    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MyTextView);
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "blue highway linocut.ttf"));

            typedArray.recycle();
        }
    }

}
