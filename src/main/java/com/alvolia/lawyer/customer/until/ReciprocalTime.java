/*
 * Runs a countdown. init sets the count and the sleep interval and starts a background thread
 * unless one is still alive. The thread sleeps, decrements the shared volatile count and posts an
 * empty message. The handler then passes the current count as text to the callback on the
 * handler's thread.
 */
package com.alvolia.lawyer.customer.until;

import android.os.Handler;
import android.os.Message;

public class ReciprocalTime {


    /**
     * The no-argument Handler constructor binds it to the Looper of the thread that constructs
     * ReciprocalTime, so callbacks run on that thread.
     */
    private MyHandler myHandler = new MyHandler();

    private ReciprocalTimeCallBack listenre;

    //计数
    private volatile int mTimeCount;
    //毫秒
    private long time;


    private Thread thread;
    public ReciprocalTime(ReciprocalTimeCallBack listenre){

        this.listenre=listenre;

    }


    public interface ReciprocalTimeCallBack{

         void  reciprocalTimeCallBack(String time);

    }

    public void init(int count,long timer){


         mTimeCount = count;

         this.time=timer;

         // While a countdown is still running, a call only replaces the count and the interval,
         // and the live thread picks them up after its current sleep.
         if(thread==null||!thread.isAlive()) {

             thread = new Thread(new Time());
             thread.start();

         }
    }



     class  MyHandler extends Handler{

          @Override
          public void handleMessage(Message msg) {





              if(listenre!=null){

                  // Reads the current count rather than a value carried by the message, so the
                  // final step to -1 is dropped: init(3, 1000) reports "2", "1", "0" about a
                  // second apart.
                  if(mTimeCount>=0) {

                      listenre.reciprocalTimeCallBack(mTimeCount + "");


                 }

              }





          }
      }






     public class  Time implements   Runnable{

         @Override
         public void run() {


             while(mTimeCount>=0) {
                 try {

                     Thread.sleep(time);
                     //递减
                     mTimeCount = mTimeCount - 1;

                     myHandler.sendEmptyMessage(0);

                 } catch (InterruptedException e) {
                     // An interrupt skips that decrement, and the loop sleeps again.
                     e.printStackTrace();
                 }



    }









         }
   }
}
