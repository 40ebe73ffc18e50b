/*
 * Keeps running sums and counts for network throughput and screenshot duration, plus a frame
 * tally, and turns them into integer or float averages that read 0 while no sample exists.
 */
package com.soltefen.mobile.screen;

public class PerformanceAggregator {

    public int netCounter = 0;
    public int sumOfBitsPerMs = 0;
    public int screenshotCounter = 0;
    public int screenshotDurationSum = 0;

    public float frameSum=0.0F;
    public final float divide(float d, int div) {
        return (div == 0) ? 0 : d / div;
    }

    public int avgScreenshotDuration() {
        return safeDivide(screenshotDurationSum,screenshotCounter);
    }

    public int getNetCounter(){
        return  netCounter;
    }

    public float avgFrame(){
        return divide(frameSum, screenshotCounter);
    }
    public int getScreenshotCounter(){
        return screenshotCounter;
    }

    public void onFrame(){
        frameSum+=1.0;
    }

    @Override
    public String toString() {
        return String.format("[netCounter=%d; sumOfBitsPerMs=%d; screenshotCounter=%d; " +
                        "screenshotDurationSum=%d]",
                netCounter,sumOfBitsPerMs,screenshotCounter,screenshotDurationSum);
    }

    public void onBitsPerMs(int bitsPerMs){
        if (bitsPerMs > 0) {
            sumOfBitsPerMs += bitsPerMs;
            netCounter++;
        }
    }

    public void onScreenshot(long duration) {
        // The compound assignment narrows the long duration into the int sum.
        screenshotDurationSum += duration;
        screenshotCounter++;
    }

    public final int safeDivide(int sum, int screenshotCounter) {
        // Integer division truncates: durations 10, 11 and 12 average to 11, while 10 and 11
        // average to 10.
        return (screenshotCounter == 0) ? 0 : sum / screenshotCounter;
    }

    public int avgBitsPerMs() {
        return safeDivide(sumOfBitsPerMs,netCounter);
    }
}
