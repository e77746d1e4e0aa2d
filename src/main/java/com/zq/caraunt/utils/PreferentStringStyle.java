/*
 * Builds Android Spannable strings that restyle coupon and card texts by size, color and boldness,
 * and maps coupon type numbers to background colors and drawables. Each styling method scales its
 * text sizes from the screen width against a 480-pixel base. It then places spans in one of three
 * ways: from the digit runs found by getNumberStart as NumberIndex records, from the first and
 * last digit found by getShuZiStart and getShuZiEnd, or from fixed offsets taken from the dot, the
 * last character and the usetype value. Every styling method returns null for an empty title and
 * otherwise a new SpannableString, and no state is kept between calls.
 */
package com.zq.caraunt.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.zq.caraunt.R;
import com.zq.caraunt.enums.UserTypeEnum;
import com.zq.common.other.StringUtils;
import com.zq.common.screen.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class PreferentStringStyle {
	/**
	 * True when the one-character string is a digit, a dot, a comma or '|', because the character
	 * class lists '|' as well. getNumberStart uses it so that an amount such as 1,000.5 stays one
	 * run.
	 */
	private static boolean isDigitBNew(String ch){
        Pattern pattern= Pattern.compile("[0-9|.|,]");
        return pattern.matcher(String.valueOf(ch)).matches();
	}

	// 只记录后面跟着非数字字符的数字段，末尾的数字段不会被记录
	private static List<NumberIndex> getNumberStart(String ch){
		List<NumberIndex> nlist = new ArrayList<NumberIndex>();
        NumberIndex nindex = null;
		// Opens a NumberIndex at the first matching character and closes it at the next
		// non-matching one, whose index becomes the exclusive end. Example: for an 8-character
		// text with digits at 1-3 and 5-6 and other characters at 0, 4 and 7, the result is [1,4)
		// and [5,7).
		for(int i=0;i<ch.length();i++){
            if(isDigitBNew(ch.substring(i, i+1))){
                if (nindex == null) {
                    nindex = new NumberIndex();
                }
                if (nindex.getStart() == -1) {
                    nindex.setStart(i);
                }
            } else {
                if (nindex != null && nindex.getStart() != -1 && nindex.getEnd() == -1) {
                    nindex.setEnd(i);

                    nlist.add(nindex);
                    nindex = null;
                }
            }
        }

		return nlist;
	}

    /**
     * Colors every recorded digit run with the given color resource and all text between runs with
     * R.color.cor19, giving every span the same scaled size. A run at the very end of the text is
     * not recorded, so it falls into the final span and gets cor19 rather than the given color.
     */
    public static Spannable changeTextByConfim(Context context, String newtitle, int color) {
        if(StringUtils.isEmpty(newtitle)){
            return null;
        }

        // 屏幕宽度
        int width = ScreenUtils.getScreenRect(context)[0];
        int bigSize = 23;
        // Integer scaling against a 480-pixel width: a 1080-pixel screen gives 1080 * 23 / 480 =
        // 51 (51.75 truncated).
        int bigTextSize = width * bigSize / 480;

        Spannable WordtoSpan = new SpannableString(newtitle);
        List<NumberIndex> nlist = getNumberStart(newtitle);
        int preend = 0;// 上一个数字结束位置
        for (NumberIndex nindex : nlist) {
            // 数字前的文字
            WordtoSpan.setSpan(new AbsoluteSizeSpan(bigTextSize), preend, nindex.getStart(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            WordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.cor19)),
                    preend, nindex.getStart(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 数字
            WordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), nindex.getStart(), nindex.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            WordtoSpan.setSpan(new AbsoluteSizeSpan(bigTextSize), nindex.getStart(), nindex.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            // The next plain-text segment starts where this run ends, so the spans cover the text
            // without gaps.
            preend = nindex.getEnd();
        }

        // 最后一个数字后的文字
        WordtoSpan.setSpan(new AbsoluteSizeSpan(bigTextSize), preend, newtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        WordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.cor19)),
                preend, newtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return WordtoSpan;
    }

    /**
     * Styles only the first recorded digit run, which gets the given color and a size 6 larger
     * than the text around it; the text before and after it uses R.color.index_text. If
     * getNumberStart records no run, for example when the only digits end the text, the text comes
     * back with no spans.
     */
    public static Spannable changeTextByOrderDialog(Context context, String newtitle, int color) {
        if(StringUtils.isEmpty(newtitle)){
            return null;
        }

        // 屏幕宽度
        int width = ScreenUtils.getScreenRect(context)[0];
        int bigSize = 23;
        int bigTextSize = width * bigSize / 480;

        Spannable WordtoSpan = new SpannableString(newtitle);
        List<NumberIndex> nlist = getNumberStart(newtitle);
        int preend = 0;// 上一个数字结束位置
        if(!nlist.isEmpty() && nlist.get(0) != null) {
            NumberIndex nindex = nlist.get(0);

            // 数字前的文字
            WordtoSpan.setSpan(new AbsoluteSizeSpan(bigTextSize), preend, nindex.getStart(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            WordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.index_text)),
                    preend, nindex.getStart(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 数字
            WordtoSpan.setSpan(new AbsoluteSizeSpan(bigTextSize+6), nindex.getStart(), nindex.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            WordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), nindex.getStart(), nindex.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 数字后的文字
            WordtoSpan.setSpan(new AbsoluteSizeSpan(bigTextSize), nindex.getEnd(), newtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            WordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.index_text)),
                    nindex.getEnd(), newtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return WordtoSpan;
    }

    /**
     * Sizes an amount text in parts: the integer part is big, and the decimal part and an optional
     * one-character symbol are small. usetype "1" or "2" makes the last character a small trailing
     * unit, and "3" or "4" makes the first character a small leading symbol. Other values get
     * neither.
     */
    public static Spannable changeTextIndex(Context context, String newtitle, String usetype) {
        if(StringUtils.isEmpty(newtitle)){
            return null;
        }

        // 屏幕宽度
        int width = ScreenUtils.getScreenRect(context)[0];
        int bigSize = 55;
        int smallSize = 30;
        int bigTextSize = width * bigSize / 480;
        int smallTextSize = width * smallSize / 480;
        // From 1080 pixels on, the sizes are fixed at 80 and 40, which is below what the formula
        // gives there (1080 * 55 / 480 = 123). At 720 pixels the formula gives 82 and 45.
        if (ScreenUtils.getScreenRect(context)[0] >= 1080) {
            bigTextSize = 80;
            smallTextSize = 40;
        }

        Spannable WordtoSpan = new SpannableString(newtitle);
        //￥20.<00
        int AmountEnd = newtitle.length();
        if (usetype.equals("1") || usetype.equals("2")) {
            AmountEnd -= 1;
        }

        int SymbolLength = 0;
        if (usetype.equals("3") || usetype.equals("4")) {
            SymbolLength = 1;
        }
        // Example with type "1" on the four-character text "8.5X": [0,1) is big, [1,3) is small
        // and [3,4) is small. The dot search uses the first dot in the whole text.
        if (newtitle.contains(".")) {
            if (SymbolLength == 1) {
                WordtoSpan.setSpan(new AbsoluteSizeSpan(smallTextSize), 0, SymbolLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            WordtoSpan.setSpan(new AbsoluteSizeSpan(bigTextSize), SymbolLength, newtitle.indexOf("."), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            WordtoSpan.setSpan(new AbsoluteSizeSpan(smallTextSize), newtitle.indexOf("."), AmountEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            WordtoSpan.setSpan(new AbsoluteSizeSpan(smallTextSize), AmountEnd, newtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {

            if (SymbolLength == 1) {
                WordtoSpan.setSpan(new AbsoluteSizeSpan(smallTextSize), 0, SymbolLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            WordtoSpan.setSpan(new AbsoluteSizeSpan(bigTextSize), SymbolLength, newtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // For types "3" and "4", AmountEnd equals the length, so this span is empty. For "1"
            // and "2" it overlaps the big span on the last character.
            WordtoSpan.setSpan(new AbsoluteSizeSpan(smallTextSize), AmountEnd, newtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return WordtoSpan;
    }


    /**
     * Follows the same layout rules as changeTextIndex with larger sizes, and adds a bold style
     * over the whole text.
     */
    public static Spannable changeTextPreList(Context context, String newtitle, String usetype) {
        if(StringUtils.isEmpty(newtitle)){
            return null;
        }

        // 屏幕宽度
        int width = ScreenUtils.getScreenRect(context)[0];
        int bigSize = 100;
        int smallSize = 60;
        int bigTextSize = width * bigSize / 480;
        int smallTextSize = width * smallSize / 480;
        // At 720 pixels the formula gives 150 and 90; from 1080 pixels on, the sizes are fixed at
        // 120 and 60.
        if (ScreenUtils.getScreenRect(context)[0] >= 1080) {
            bigTextSize = 120;
            smallTextSize = 60;
        }

        Spannable WordtoSpan = new SpannableString(newtitle);
        //￥20.<00
        int AmountEnd = newtitle.length();
        if (usetype.equals("1") || usetype.equals("2")) {
            AmountEnd -= 1;
        }

        int SymbolLength = 0;
        if (usetype.equals("3") || usetype.equals("4")) {
            SymbolLength = 1;
        }
        if (newtitle.contains(".")) {
            if (SymbolLength == 1) {
                WordtoSpan.setSpan(new AbsoluteSizeSpan(smallTextSize), 0, SymbolLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            WordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, newtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            WordtoSpan.setSpan(new AbsoluteSizeSpan(bigTextSize), SymbolLength, newtitle.indexOf("."), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            WordtoSpan.setSpan(new AbsoluteSizeSpan(smallTextSize), newtitle.indexOf("."), AmountEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            WordtoSpan.setSpan(new AbsoluteSizeSpan(smallTextSize), AmountEnd, newtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {

            if (SymbolLength == 1) {
                WordtoSpan.setSpan(new AbsoluteSizeSpan(smallTextSize), 0, SymbolLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            WordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, newtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            WordtoSpan.setSpan(new AbsoluteSizeSpan(bigTextSize), SymbolLength, newtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            WordtoSpan.setSpan(new AbsoluteSizeSpan(smallTextSize), AmountEnd, newtitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return WordtoSpan;
    }

	/**
	 * 根据优惠券的类型返回优惠券的背景色
	 */
	public static int getBgColor(Context context, String typename, String TimeAreaCondition) {
		int color = 0;
		// -1 is passed as the fallback value, and any number other than 1 to 4 falls to the
		// default branch and gives black.
		switch (StringUtils.SafeInt(typename, -1)) {
		case 1:
			// 判断上下班卡的颜色
			if (StringUtils.SafeString(TimeAreaCondition).equals("-1")) {
				color = context.getResources().getColor(R.color.preferential_green);
			} else {
				color = context.getResources().getColor(R.color.preferential_pink);
			}
			break;
		case 2:
			color = context.getResources().getColor(R.color.preferential_purple);
			break;
		case 3:
			color = context.getResources().getColor(R.color.preferential_blue);
			break;
		case 4:
			color = context.getResources().getColor(R.color.preferential_orange);
			break;
		default:
			color = context.getResources().getColor(R.color.black);
			break;
		}
		return color;
	}

	/**
	 * 根据优惠券的类型返回优惠券的背景图
	 */
	public static int getBgDrawable(Context context, String typename, String TimeAreaCondition) {
		int drawable = 0;
		// Unlike getBgColor there is no default branch, so types outside 1 to 4 return 0, which is
		// not a valid resource id.
		switch (StringUtils.SafeInt(typename, -1)) {
		case 1:
			// 判断上下班卡的背景
			if (StringUtils.SafeString(TimeAreaCondition).equals("-1")) {
				drawable = R.drawable.corner_preferents_green;
			} else {
				drawable = R.drawable.corner_preferents_pink;
			}
			break;
		case 2:
			drawable = R.drawable.corner_preferents_purple;
			break;
		case 3:
			drawable = R.drawable.corner_preferents_blue;
			break;
		case 4:
			drawable = R.drawable.corner_preferents_orange;
			break;
		}
		return drawable;
	}

	/**
	 * 里程卡规则:索引开始位置
	 * @param ch
	 * @return
	 */
	private static int getShuZiStart(String ch){
		// Returns the index of the first digit or comma, or 0 when there is none. A digit-free
		// text and a text starting with a digit therefore give the same result.
		int start = 0;
		for(int i=0;i<ch.length();i++){
			if(isDigitB(ch.substring(i, i+1))){
				start = i;
				break;
			}
		}
		return start;
	}

	/**
	 * 里程卡规则:索引结束位置
	 * @param ch
	 * @return
	 */
	private static int getShuZiEnd(String ch){
		int end = 0;
		// Overwrites end on each match, so it finishes on the last digit or comma; the result is 0
		// when there is none.
		for(int i=0;i<ch.length();i++){
			if(isDigitB(ch.substring(i, i+1))){
				end = i;
			}
		}
		return end;
	}

	/**
	 * 描述：是否是数字或特殊字符.
	 *
	 * @param ch
	 *            the ch
	 * @return <b>true，表示是</b> <br>
	 *         <b>false，表示不是</b>
	 */
	private static boolean isDigitB(String ch){
		// Same as isDigitBNew without the dot, so the start and end found by the callers skip a
		// decimal point; '|' still matches because it is inside the character class.
		Pattern pattern= Pattern.compile("[0-9|,]");
		return pattern.matcher(String.valueOf(ch)).matches();
	}

	/**
	 * Styles a mileage text whose first space-separated token holds the number: its digits get the
	 * given color and the big size, and the part from the dot on gets the small size. Indexes
	 * found in the first token are applied directly to title, which works because that token
	 * starts at index 0. If the title has more tokens, the rest is colored too, starting at an
	 * offset chosen by usetype.
	 */
	public static Spannable changeText(Context context,String title, int color,int usetype) {
		if(StringUtils.isEmpty(title)){
			return null;
		}
		Spannable WordtoSpan = new SpannableString(title);
		String[] arrStrings = title.split(" ");
		// 屏幕宽度
		int width = ScreenUtils.getScreenRect(context)[0];
		// 里程字体大小
		int bigSize = 55;
		// 公里字体大小
		int smallSize = 35;
		// 根据屏幕宽度转变为适合的显示大小,基准宽度是480
		int bigTextSize = width * bigSize / 480;
		int smallTextSize = width * smallSize / 480;
		// The fixed sizes apply from 800 pixels, where the formula would give 800 * 55 / 480 = 91
		// and 800 * 35 / 480 = 58.
		if (ScreenUtils.getScreenRect(context)[0] >= 800) {
			bigTextSize = 80;
			smallTextSize=50;
		}
		if (arrStrings[0].contains(".")){
			int statr = getShuZiStart(arrStrings[0]);
			int end = getShuZiEnd(arrStrings[0]);
			// Example "12.5 ...": start is 0, the dot is at 2 and the last digit at 3. So [0,3)
			// "12." is big and [2,4) ".5" is small, and the dot is covered by both size spans.
			WordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), statr, arrStrings[0].indexOf(".")+1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			WordtoSpan.setSpan(new AbsoluteSizeSpan(bigTextSize), statr, arrStrings[0].indexOf(".")+1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			WordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), arrStrings[0].indexOf("."), end+1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			WordtoSpan.setSpan(new AbsoluteSizeSpan(smallTextSize), arrStrings[0].indexOf("."), end+1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}else{
			int statr = getShuZiStart(arrStrings[0]);
			int end = getShuZiEnd(arrStrings[0]);
			// Without a dot, the span runs from the first to the last digit or comma, both
			// included. With no digits at all, both are 0 and only the first character is styled.
			WordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), statr, end+1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			WordtoSpan.setSpan(new AbsoluteSizeSpan(bigTextSize), statr, end+1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		}

		if (arrStrings.length > 1) {
			int start = 0;
			// User type skips the first token plus three characters and Company type plus one; any
			// other usetype leaves start at 0 and colors from the beginning. The span stops before
			// the last character: for example, a first token of length 4 as User colors from 7 to
			// length - 1.
			if (usetype==UserTypeEnum.User.GetTypeValue()) {
				start = arrStrings[0].length() + 3;
			}
			if (usetype==UserTypeEnum.Company.GetTypeValue()) {
				start = arrStrings[0].length() + 1;
			}
			WordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(
					color)), start,title.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return WordtoSpan;

	}

	/*
	 * 里程卡规则 -- 剩余次数
	 */
	public static Spannable changeTextLeaveCount(Context context,String title, int color,int usetype) {
		if(StringUtils.isEmpty(title)){
			return null;
		}
		Spannable WordtoSpan = new SpannableString(title);
		// Colors from index 2 for User type, or from 0 for Company and any other usetype, up to
		// but not including the last character. For a five-character title as User, that is [2,4).
		int start=0;
		if (usetype==UserTypeEnum.User.GetTypeValue()) {
			start = 2;
		}
		if (usetype==UserTypeEnum.Company.GetTypeValue()) {
			start = 0;
		}
		WordtoSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), start, title.length() - 1,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return WordtoSpan;

	}

    /**
     * -1 in either field means not set yet. start is the first matching index, and end is the
     * exclusive index of the character that closed the run.
     */
    static class NumberIndex {
        private int start = -1;
        private int end = -1;

        public int getStart() {
            return start;
        }
        public void setStart(int start) {
            this.start = start;
        }
        public int getEnd() {
            return end;
        }
        public void setEnd(int end) {
            this.end = end;
        }
    }

}
