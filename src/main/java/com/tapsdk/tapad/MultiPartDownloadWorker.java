package com.tapsdk.tapad;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A download split over several blocks fetched at once, each on its own thread; state as in DownloadWorker. The
 * blocks' positions are saved beside the file (".blocks": one "start end position" line a block), so a paused or
 * failed download goes on where its blocks stopped.
 */
public final class MultiPartDownloadWorker implements Runnable {
    /** A download of at least this many bytes, from a server that takes byte ranges, is split. */
    public static final long MIN_SPLIT_SIZE = 1024 * 1024;
    public static final int BLOCK_COUNT = 3;

    public volatile int state = 0;
    public final AtomicBoolean pauseRequested = new AtomicBoolean(false);
    public final AtomicBoolean cancelRequested = new AtomicBoolean(false);
    public final List<DownloadBlock> parts = new ArrayList<>();
    public DownloadWorker.Listener listener;
    /** False when a single worker handed its fresh download over, having told the start already. */
    public boolean announceStart = true;

    public final String id;
    public final DownloadRequest request;
    public final File file;
    public long totalBytes;
    public final AtomicLong downloadedBytes = new AtomicLong();
    public final AtomicInteger failedBlockCount = new AtomicInteger();
    public ProgressDispatcher progressListener;
    public volatile long lastProgressTime;
    public volatile long lastSaveTime;
    public long speedStartTime;
    public long speedStartBytes;
    public volatile long speed;

    /** totalBytes -1: the blocks (and so the length) come from the saved progress. */
    public MultiPartDownloadWorker(String id, DownloadRequest request, File file, long totalBytes) {
        this.id = id;
        this.request = request;
        this.file = file;
        this.totalBytes = totalBytes;
    }

    public static File progressFile(File file) {
        return new File(file.getPath() + ".blocks");
    }

    public void stopWorkers() {
        for (DownloadBlock part : parts) {
            part.pauseRequested.set(true);
        }
    }

    @Override
    public void run() {
        state = 2;
        if (announceStart) {
            listener.onStart();
        }
        try {
            if (totalBytes < 0) {
                loadProgress();
            } else {
                long size = (totalBytes + BLOCK_COUNT - 1) / BLOCK_COUNT;
                for (int i = 0; i < BLOCK_COUNT; i++) {
                    long start = i * size;
                    parts.add(new DownloadBlock(i, start, Math.min(totalBytes, start + size) - 1, start, request, file, DownloadWorker.client()));
                }
                try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                    out.setLength(totalBytes);
                }
                saveProgress();
            }
        } catch (IOException e) {
            state = 5;
            listener.onError(0, e.getMessage());
            return;
        }
        for (DownloadBlock part : parts) {
            downloadedBytes.addAndGet(part.position - part.start);
        }
        speedStartTime = System.currentTimeMillis();
        speedStartBytes = downloadedBytes.get();
        progressListener = new ProgressDispatcher(listener);
        DownloadProgressListener callback = new DownloadProgressListener(this);
        List<Thread> threads = new ArrayList<>();
        for (DownloadBlock part : parts) {
            part.callback = callback;
            Thread thread = new Thread(part, "tapad-block-" + id + "-" + part.index);
            threads.add(thread);
            thread.start();
        }
        boolean interrupted = false;
        for (Thread thread : threads) {
            while (thread.isAlive()) {
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    interrupted = true;
                    pauseRequested.set(true);
                    stopWorkers();
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        if (cancelRequested.get()) {
            state = 6;
            listener.onCancel();
            return;
        }
        saveProgress();
        if (pauseRequested.get()) {
            return;
        }
        if (failedBlockCount.get() > 0) {
            state = 5;
            listener.onError(0, failedBlockCount.get() + " of " + parts.size() + " blocks failed");
            return;
        }
        progressFile(file).delete();
        state = 4;
        listener.onComplete(file);
    }

    /** Writes each block's range and position beside the file; a failed write only loses the resume point. */
    public void saveProgress() {
        StringBuilder lines = new StringBuilder();
        for (DownloadBlock part : parts) {
            lines.append(part.start).append(' ').append(part.end).append(' ').append(part.position).append('\n');
        }
        try (FileWriter out = new FileWriter(progressFile(file))) {
            out.write(lines.toString());
        } catch (IOException e) {
            ErrorLogger.logError(e, new StringBuilder("MultiThreadDownloadTask: saving progress failed: "));
        }
    }

    private void loadProgress() throws IOException {
        try (BufferedReader in = new BufferedReader(new FileReader(progressFile(file)))) {
            String line;
            while ((line = in.readLine()) != null) {
                String[] fields = line.split(" ");
                long end;
                try {
                    end = Long.parseLong(fields[1]);
                    parts.add(new DownloadBlock(parts.size(), Long.parseLong(fields[0]), end, Long.parseLong(fields[2]), request, file,
                            DownloadWorker.client()));
                } catch (NumberFormatException | IndexOutOfBoundsException e) {
                    throw new IOException("unreadable progress file", e);
                }
                totalBytes = end + 1;
            }
        }
        if (parts.isEmpty()) {
            throw new IOException("empty progress file");
        }
    }
}
