// Stand-in for the wheel's int adapter, written from its one caller: item i of minValue..maxValue is
// a ten-minute step, and its label shows the minutes (i * 10) in the given format.
package kankan.wheel.widget.adapters;

import android.content.Context;

public class IntWheelAdapter extends NumericWheelAdapter {
    public IntWheelAdapter(Context context, int minValue, int maxValue, String format) {
        super(context, minValue, maxValue, format);
    }

    @Override
    protected CharSequence getItemText(int index) {
        return String.format(format, (minValue + index) * 10);
    }
}
