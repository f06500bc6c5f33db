// Stand-in for Actionsheet-android's ActionSheetCallBack: told which item was picked.
package android.actionsheet.demo.com.khoiron.actionsheet.callback;

public interface ActionSheetCallBack {
    void data(String data, int position);
}
