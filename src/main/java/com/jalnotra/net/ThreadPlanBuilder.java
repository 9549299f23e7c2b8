package com.jalnotra.net;

import android.util.Log;

import java.io.File;
import java.io.FileFilter;
import java.util.LinkedList;
import java.util.List;

/**
 * 创建线程规划
 */
public class ThreadPlanBuilder {

    private static String TAG = "DownloadThreadFactory";
    /**
     * The initial 4 is always overwritten by countCpuCores.
     */
    private int threadCount;
    private DownloadTask taskInfo;
    public ThreadPlanBuilder(){
        threadCount = 4;
        threadCount = countCpuCores();
    }

    /**
     * 构造下载线程
     */
    public List<DownloadThread> build(){
        // Returns an empty list when no task is set or each range would be under one byte. For
        // example, a length of 3 split over 4 threads gives 3/4 = 0.
        Log.i(TAG, "build: ");
        //初始化信息
        List<DownloadThread> downloadThreads = new LinkedList<DownloadThread>();
        if(taskInfo==null){
            return downloadThreads;
        }
        //判断下载类型 单线程还是多线程
        if(!taskInfo.isSupportMultiThread){
            //只有创建一个下载线程
            ThreadInfo threadInfo = new ThreadInfo(0, taskInfo.url);
            // A single thread covers the whole file from 0 to lenght.
            threadInfo.end = taskInfo.lenght;
            //创建单个下载线程执行
            DownloadThread thread = new DownloadThread(threadInfo,taskInfo);
            taskInfo.threadConut = taskInfo.threadConut + 1;
            downloadThreads.add(thread);
        }else{
            //多线程下载
            //每个线程下载的大小 = 文件长度/线程数
            long lenghtPerThread = taskInfo.lenght / threadCount;
            if(lenghtPerThread<=0){
                return downloadThreads;
            }
            for(long thread_id=0;thread_id<threadCount;thread_id++){
                //创建线程
                ThreadInfo threadInfo = new ThreadInfo(thread_id, taskInfo.url,lenghtPerThread*thread_id,lenghtPerThread*(thread_id+1)-1);
                //剩余的字节由最后一个线程来下载
                if(thread_id==threadCount-1){
                    // The last thread takes the remainder with end set to lenght, e.g. 6-10 for
                    // the example above.
                    threadInfo.end = taskInfo.lenght;
                }
                //创建下载线程
                DownloadThread thread = new DownloadThread(threadInfo,taskInfo);
                taskInfo.threadConut = taskInfo.threadConut + 1;
                //将线程添加到集合中
                downloadThreads.add(thread);
            }

        }
        return downloadThreads;
    }

    /**
     * Gets the number of cores available in this device, across all processors.
     * Requires: Ability to peruse the filesystem at "/sys/devices/system/cpu"
     * @return The number of cores, or 4 if failed to get result
     */
    private static int countCpuCores() {
        int cores;
        try {
            // listFiles returns null when the directory can't be read. The resulting
            // NullPointerException falls back to 4, like SecurityException. A directory with no
            // matching entries gives 0.
            cores= new File("/sys/devices/system/cpu/").listFiles(CPU_DIR_FILTER).length;
        } catch(SecurityException e) {
            cores = 4;
        } catch(NullPointerException e) {
            cores =4;
        }
        Log.i("DownloadService", "getNumberOfCPUCores " + cores);
        return cores;
    }

    /**
     * Check if a file name matches cpu[0-9]+
     * @return Whether or not the file is a CPU directory
     */
    private static final FileFilter CPU_DIR_FILTER = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            // Check if the name is something like "cpu[0-9]+"
            String path = pathname.getName();
            if (path.startsWith("cpu")) {
                // A bare "cpu" name also passes, since there are no characters left to check.
                for (int i = 3; i < path.length(); i++) {
                    if (path.charAt(i) < '0' || path.charAt(i) > '9') {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };

    /**
     * 传入下载信息
     */
    public ThreadPlanBuilder setDownloadInfo(DownloadTask info){
        this.taskInfo = info;

        return this;
    }

}
