/*
 * Serves as an HTTP callback that, after a successful request with code 0, disables a TextView and
 * counts down from 60 seconds, then restores its text and re-enables it. A daemon Timer decrements
 * seconds every second and sends a message to the Handler, which updates the TextView on the
 * thread that built this object. Every response first shows its info as a toast.
 */
package com.elvatra.threedistri.commcon;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.utils.XToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownUtil implements CallBack {
    TextView textView;
    String text;
    private int seconds;
    final static int COUNTDOWN = 60;
    /**
     * Must hold one integer placeholder, because String.format receives seconds as an int. Set it
     * before the countdown begins.
     */
    String countdownTemplate = "%d";
    Timer timer;
    public CountdownUtil(TextView textView){
        this.textView = textView;
        // The label showing at construction time is the one restored when the countdown ends.
        this.text = textView.getText().toString();
    }
    public CountdownUtil(TextView textView, String text){
        this.textView = textView;
        this.text = text;
    }

    @Override
    public void onSuccess(int code, String info, Object object) {
        XToastUtil.showToast(textView.getContext(),info);

        if (code == 0) {
            // 60 appears at once. After one second the task makes it 59, and after 60 ticks it
            // reaches 0.
            seconds = COUNTDOWN;
            textView.setText(seconds+"");
            textView.setEnabled(false);
            // A TimerTask can be scheduled only once, so each instance runs a single countdown.
            // Its timer thread starts here, not when the request is made.
            timer = new Timer(true);
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    @Override
    public void onFinished() {

    }

    public void setCountdownTemplate(String countdownTemplate) {
        this.countdownTemplate = countdownTemplate;
    }

    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // seconds is decremented before each message. At 0 the text is restored and the
                    // timer stops.
                    if (seconds <= 0) {
                        textView.setText(text);
                        textView.setEnabled(true);
                        timer.cancel();
                    } else {
                        textView.setText(String.format(countdownTemplate, seconds));
                    }
                    break;
            }
        }
    };
    TimerTask timerTask = new TimerTask() {
        public void run() {
            seconds--;
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

}
