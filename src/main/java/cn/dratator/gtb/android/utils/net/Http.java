/*
 * Runs HTTP requests on the application's executor and hands each response string back to the
 * caller's callback through a Handler. Each request draws a sequence number from nextDialogSeqNo
 * and stores its callback in callbacks under that number. It then performs the call through
 * NetMethod or UploadFile and posts a Message whose what field is that number and whose obj is the
 * response text. HttpHandler passes the message to back, which looks up the callback, reports
 * success or error and removes the entry. Callbacks therefore run on the thread whose Looper the
 * handler is bound to, not on the worker thread.
 */
package cn.dratator.gtb.android.utils.net;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.dratator.gtb.android.MyApplication;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.LongAdder;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class Http {
    /**
     * Gates lsf; when false, nothing is logged.
     */
    public static boolean DEGUB_FALG = true;
    //上次的 dialogSeqNo
    private AtomicLong lastDialogSeqNo;
    /**
     * Counter used by nextDialogSeqNo on Android N and later. It is read after each increment, so
     * the first number handed out is 1.
     */
    LongAdder seqCounter;
    /**
     * Shared instance returned by getHttp.
     */
    private static Http http;
    private static final Object object = new Object();
    private HttpHandler httpHandler = null;
    /**
     * Pending callbacks keyed by sequence number. An entry lives from request start until back
     * delivers the result, so a number must not repeat while its request is in flight.
     */
    private ConcurrentHashMap<Integer, Back> callbacks;
    private final String TIME = "TIME";
    /**
     * Serializes nextDialogSeqNo so that each call increments and reads a counter as one step.
     */
    private static Lock localLock = new ReentrantLock();
    private final String EMPTY = "";

    /**
     * Returns the shared instance and creates it on the first call. The Handler built inside binds
     * to the calling thread's Looper, so that first call needs a thread that has one, normally the
     * main thread.
     */
    public static Http getHttp() {
        if (null == http) {
            synchronized (object) {
                http = new Http();
            }
        }
        return http;
    }

    /**
     * Public, so callers can also build separate instances, each with its own callback map and
     * handler.
     */
    public Http() {
        callbacks = new ConcurrentHashMap<>();
        this.httpHandler = new HttpHandler(this);
    }

    public interface HttpBack<T> {
        void onSuccess(T t);

        void onFailed(String t);
    }

    /**
     * Callback for one request: back receives a non-empty response body, and error receives an
     * empty string when the body was null or empty or the request threw.
     */
    public interface Back {
        void back(String data);

        void error(String msg);
    }

    /**
     * Rebinds the handler to the Looper of whichever thread calls this.
     */
    public void init() {
        httpHandler = new HttpHandler(this);
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep the Http instance
     * alive; once it is collected, messages are dropped.
     */
    private static class HttpHandler extends Handler {

        private WeakReference<Http> reference;

        private HttpHandler(Http call) {
            reference = new WeakReference<>(call);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (reference != null) {
                    if (reference.get() != null) {
                        reference.get().back(msg);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private ExecutorService getExecutor() {
        return MyApplication.getExecutor();
    }

    /**
     * Queues a GET. With a null callback the request is never sent, because the whole body sits
     * inside the null check.
     */
    public void GET(final String url, final Map<String, String> params, final Map<String, String> headers, final Back callback) {
        getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                // The number is drawn on the worker thread, so numbers follow the order in which
                // tasks start, not the order in which GET was called.
                int seqNo = nextDialogSeqNo();//当前线程的请求顺序 分配唯一，连续增加线程安全的唯一性。
                lsf(TIME + "等于" + seqNo);
                try {
                    //非空判断

                    if (null != callback) {
                        // Registered before the network call, so the entry exists by the time the
                        // handler processes the message.
                        callbacks.put(seqNo, callback);
                        NetMethod netMethod = new NetMethod();
                        if (httpHandler == null) {
                            Http.this.init();
                        }
                        Message msg = httpHandler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putLong(TIME, seqNo);
                        msg.setData(bundle);
                        msg.what = seqNo;
                        // Blocks this worker until the response arrives; its text becomes the
                        // payload that back checks for emptiness.
                        msg.obj = netMethod.Get(url, params, headers);//请求
                        httpHandler.sendMessage(msg);
                    }
                } catch (Exception ex) {
                    // Any failure, including one in the request itself, still posts a message with
                    // an empty payload, so back calls error and clears the callback.
                    ex.printStackTrace();
                    Message msg = httpHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putLong(TIME, seqNo);
                    msg.obj = EMPTY;
                    msg.setData(bundle);
                    msg.what = seqNo;
                    httpHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Same steps as GET, including the NetMethod.Get call.
     */
    public void GETS(final String url, final Map<String, String> params, final Map<String, String> headers, final Back callback) {
        getExecutor().submit(new Runnable() {
            @Override
            public void run() {

                int seqNo = nextDialogSeqNo();//当前线程的请求顺序 分配唯一，连续增加线程安全的唯一性。
                lsf(TIME + "等于" + seqNo);
                try {
                    //非空判断
                    if (null != callback) {

                        callbacks.put(seqNo, callback);

                        NetMethod netMethod = new NetMethod();
                        if (httpHandler == null) {
                            Http.this.init();

                        }
                        Message msg = httpHandler.obtainMessage();
                        Bundle bundle = new Bundle();
                        bundle.putLong(TIME, seqNo);
                        msg.setData(bundle);
                        msg.what = seqNo;
                        msg.obj = netMethod.Get(url, params, headers);//请求
                        httpHandler.sendMessage(msg);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Message msg = httpHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putLong(TIME, seqNo);
                    msg.obj = EMPTY;
                    msg.setData(bundle);
                    msg.what = seqNo;
                    httpHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Unlike GET there is no null check. ConcurrentHashMap rejects null values, so a null callback
     * makes the put throw, and the catch then posts an empty message that back finds no callback
     * for.
     */
    public void POST(final String url, final Map<String, String> params, final Map<String, String> headers, final Back callback) {
        getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                int seqNo = nextDialogSeqNo();//当前线程的请求顺序 分配唯一，连续增加线程安全的唯一性。
                lsf(TIME + "等于" + seqNo);
                try {
                    callbacks.put(seqNo, callback);
                    NetMethod netMethod = new NetMethod();
                    if (httpHandler == null) {
                        httpHandler = new HttpHandler(Http.this);
                    }
                    Message msg = httpHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putLong(TIME, seqNo);
                    msg.setData(bundle);
                    msg.what = seqNo;
                    // Post sends params and headers; the response text becomes the payload.
                    msg.obj = netMethod.Post(url, params, headers);//请求
                    httpHandler.sendMessage(msg);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Message msg = httpHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putLong(TIME, seqNo);
                    msg.obj = EMPTY;
                    msg.setData(bundle);
                    msg.what = seqNo;
                    httpHandler.sendMessage(msg);
                }
            }
        });
    }

    //上传
    public void UPLOAD(final String url, final Map<String, String> params, final Map<String, String> headers, final Map<String, File> uploadFile, final Back back) {
        // Same flow as POST, except that UploadFile sends the files in uploadFile along with
        // params and headers.
        getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                final int seqNo = nextDialogSeqNo();//当前线程的请求顺序 分配唯一，连续增加线程安全的唯一性。
                lsf(TIME + "等于" + seqNo);
                try {
                    callbacks.put(seqNo, back);
                    UploadFile upload = new UploadFile();
                    if (httpHandler == null) {
                        httpHandler = new HttpHandler(Http.this);
                    }
                    Message msg = httpHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putLong(TIME, seqNo);
                    msg.setData(bundle);
                    msg.what = seqNo;
                    String result = upload.uploadFile(url, params, headers, uploadFile);
                    msg.obj = result;
                    httpHandler.sendMessage(msg);//把消息发送到目标
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Message msg = httpHandler.obtainMessage();
                    Bundle bundle = new Bundle();
                    bundle.putLong(TIME, seqNo);
                    msg.obj = EMPTY;
                    msg.setData(bundle);
                    msg.what = seqNo;
                    httpHandler.sendMessage(msg);
                }
            }
        });
    }

    //处理消息
    private void back(Message msg) {
        // Runs on the handler's thread. nextDialogSeqNo never hands out 0, so a what of 0 is only
        // logged. Otherwise a non-empty String payload goes to back and anything else goes to
        // error with an empty string. Example: a message with what 5 and obj "{}" calls back("{}")
        // on the callback stored under 5, then removes key 5.
        try {
            //返回数据
            int seqNo;
            seqNo = msg.what;
            if (msg.what != 0) {
                if (callbacks.get(seqNo) != null) {
                    lsf("键为 " + seqNo + " 数据为" + msg.obj);
                    //非空判断
                    if (msg.obj != null && !TextUtils.isEmpty((CharSequence) msg.obj)) {
                        callbacks.get(seqNo).back((String) msg.obj);
                    } else {
                        callbacks.get(seqNo).error(EMPTY);
                    }
                    // Because the entry is removed after delivery, a second message with the same
                    // number is only logged.
                    callbacks.remove(seqNo);
                    lsf("移除 " + seqNo + " 后为 " + callbacks.get(seqNo));

                } else {
                    lsf("不应该出现该日志！获取键为 " + seqNo);
                }
            } else {
                lsf("不应该出现该日志！ 键为0");
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Returns the next sequence number under localLock, starting at 1 and rising by 1 per call.
     * The long count is narrowed to int, so after Integer.MAX_VALUE the numbers become negative.
     */
    private int nextDialogSeqNo() {
        int seqNo = 0;
        try {
            if (localLock == null) {
                localLock = new ReentrantLock();
            }
            localLock.lock();
            // LongAdder exists from API 24 (N) onward; older releases use the AtomicLong.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //android 24以上
                if (seqCounter == null) {
                    seqCounter = new LongAdder(); //原子性的增长且线程安全的
                }
                seqCounter.increment();
                // Read while the lock is still held, so no other increment can land between this
                // increment and the read.
                return seqCounter.intValue();
            } else {
                if (lastDialogSeqNo == null) {
                    lastDialogSeqNo = new AtomicLong(0);
                }
                //进行原子操作，线程安全的,返回的值.
                return (int) lastDialogSeqNo.incrementAndGet();
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        } finally {
            // Runs on both returns above, so the lock is released before the number reaches the
            // caller.
            if (localLock != null) {
                localLock.unlock();//解锁
            }
        }
        // Reached only if the locked block threw; it makes sure the AtomicLong exists and draws
        // the number from it.
        try {
            if (localLock == null) {
                localLock = new ReentrantLock();
            }
            if (lastDialogSeqNo == null) {
                lastDialogSeqNo = new AtomicLong(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (localLock != null) {
                localLock.unlock();
            }
        }
        return (int) lastDialogSeqNo.incrementAndGet();
    }

    public synchronized static void lsf(String value) {
        if (DEGUB_FALG) {
            Log.e("FFF", value);
        }

    }
}
