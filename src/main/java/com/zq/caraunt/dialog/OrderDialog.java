/*
 * Activity shown as a dialog that asks how many uses of a card to apply to an order. onCreate
 * reads the card entity and two counts from the launching intent, writes a prompt showing the
 * remaining uses, and sets the upper limit maxcount. The minus and plus buttons move the number
 * shown in layout_et_number within the range 1..maxcount. OK returns that number as the int extra
 * "ucount" with result code ZQConfig.ST_ORDER_SELECT, while Cancel returns result code 0. The back
 * key is swallowed, so only these two buttons close the screen.
 */
package com.zq.caraunt.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zq.caraunt.R;
import com.zq.caraunt.config.ZQConfig;
import com.zq.caraunt.utils.PreferentStringStyle;
import com.zq.common.dialog.DialogEntity;
import com.zenleren.woshare.utils.StringUtils;

public class OrderDialog extends Activity {

    private Button btnOK;
    private Button btnCancel;

    private Button layout_btn_sub2, layout_btn_add2;
    private TextView tv_title;
    private TextView layout_et_number;

    private DialogEntity entity;
    private int frequency = 1;// 易惠卡使用次数
    /**
     * Remaining uses taken from the "count" extra, where -1 means not supplied and the entity's
     * frequency is used instead. After onCreate the click handlers reuse this field to hold the
     * number shown.
     */
    private int count = 0;
    /**
     * Number of goods from the "pcount" extra. A value of 0 closes the screen at once.
     */
    private int pcount = 1;
    /**
     * Upper limit for the number shown, computed in onCreate as the smaller of frequency and
     * pcount.
     */
    private int maxcount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_order_alert);
        entity = getIntent().getParcelableExtra("card");
        // Both extras arrive as strings and are converted by SafeInt, with 0 and -1 as the
        // fallback values.
        pcount = StringUtils.SafeInt(getIntent().getStringExtra("pcount"), 0);
        count = StringUtils.SafeInt(getIntent().getStringExtra("count"), -1);
        if (entity == null || pcount == 0) {
            finish();
            // finish() only schedules closing, so this return is what stops findViews and the
            // reads of entity from running with a null card.
            return;
        }

        findViews();
        // Only usetype values 1 to 4 produce the prompt. Any other value, or one that SafeInt
        // cannot parse into them, requests finish().
        int usetype = StringUtils.SafeInt(entity.getUsetype(), 0);
        switch (usetype) {
            case 1:
            case 2:
            case 3:
            case 4:

                tv_title
                        .setText(PreferentStringStyle.changeTextByOrderDialog(
                                this,
                                new StringBuilder(
                                        "\t该易惠卡剩余使用 ").append(
                                        count > -1 ? StringUtils.SafeString(count) : entity.getFrequency())
                                        .append(" 次， 每 1 件商品使用 1 次易惠卡\n\t请输入本次要使用的易惠卡次数").toString(),
                                R.color.red4));
                break;
            default:
                finish();
                break;

        }

        // Example: count -1, entity frequency "5" and pcount 3 give frequency 5 and maxcount 3, so
        // the field starts at "3". With count 2 instead, maxcount becomes 2.
        frequency = StringUtils.SafeInt(count > -1 ? StringUtils.SafeString(count) : entity.getFrequency(), 1);

        maxcount = frequency > pcount ? pcount : frequency;
        layout_et_number.setText(new StringBuilder().append(maxcount).toString());

    }

    private void findViews() {

        btnOK = (Button) this.findViewById(R.id.btnOK);
        btnCancel = (Button) this.findViewById(R.id.btnCancel);

        layout_btn_sub2 = (Button) findViewById(R.id.layout_btn_sub2);
        layout_btn_add2 = (Button) findViewById(R.id.layout_btn_add2);
        layout_et_number = (TextView) findViewById(R.id.layout_et_number);

        tv_title = (TextView) findViewById(R.id.tv_title);

        layout_btn_sub2.setOnClickListener(clickListener);
        layout_btn_add2.setOnClickListener(clickListener);

        btnCancel.setOnClickListener(clickListener);
        btnOK.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.btnOK: {
                    // This local count shadows the field. If the text cannot be parsed, 1 is sent
                    // back.
                    int count = StringUtils.SafeInt(layout_et_number.getText(), 1);
                    Intent data = new Intent();
                    data.putExtra("ucount", count);
                    setResult(ZQConfig.ST_ORDER_SELECT, data);
                    finish();
                    break;
                }
                case R.id.btnCancel:
                    setResult(0);
                    finish();
                    break;

                case R.id.layout_btn_sub2:
                    // Decrement with a floor of 1: text "1" goes to 0 and is reset to 1.
                    count = StringUtils.SafeInt(layout_et_number.getText(), 1);
                    count--;
                    if (count <= 0) {
                        count = 1;
                    }
                    layout_et_number.setText(new StringBuilder().append(count).toString());
                    break;
                case R.id.layout_btn_add2:
                    // Increment with a cap: with maxcount 3, text "3" goes to 4 and is set back to
                    // 3.
                    count = StringUtils.SafeInt(layout_et_number.getText(), 1);
                    count++;
                    if (count > maxcount) {
                        count = maxcount;
                    }
                    layout_et_number.setText(new StringBuilder().append(count).toString());
                    break;

            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the back key, so the activity can only be left through OK or
            // Cancel and always sets a result.
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
