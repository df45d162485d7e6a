// Stand-in for the Novel SDK's stored form of the reading-time record (date -> seconds).
package com.bytedance.novel.base;

import java.util.HashMap;

public class StayTimeRecorderDisk {
    private HashMap<String, Integer> recorder;

    public HashMap<String, Integer> getRecorder() { return recorder; }

    public void setRecorder(HashMap<String, Integer> recorder) { this.recorder = recorder; }
}
