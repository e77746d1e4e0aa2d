// Stand-in for the wheel's int adapter: like the numeric one, each label shows its value.
package kankan.wheel.widget.adapters;

import android.content.Context;

public class IntWheelAdapter extends NumericWheelAdapter {
    public IntWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context, minValue, maxValue, format);
    }
}
