/*
 * One object holds both recording paths, chosen once from the configuration. Either a background
 * thread pumps AudioRecord buffers into a RandomAccessFile behind a placeholder header, or
 * MediaRecorder writes the file itself. The recording flag, the pump thread and the running byte
 * count link start, pump and stop. Stop waits for the pump before rewriting the header, and
 * release frees whatever prepare managed to open.
 */
package com.dratavan.xchat_android_library.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone to a file. Uncompressed: mono 16-bit PCM at 44.1 kHz written as a WAV
 * file, whose header sizes are filled in on stop. Compressed: AMR-NB through MediaRecorder.
 * Order of calls: setOutputFile, prepare, start, stop, release. After a failed prepare, start
 * throws IllegalStateException.
 */
public class ExtAudioRecorder {

    private static final String TAG = "ExtAudioRecorder";
    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNELS = 1;
    private static final int BITS_PER_SAMPLE = 16;
    private static final int WAV_HEADER_SIZE = 44;

    private final boolean uncompressed;
    private String filePath;

    private AudioRecord audioRecord;
    private RandomAccessFile wavFile;
    private Thread recordThread;
    private volatile boolean recording;
    private int bufferSize;
    private long dataSize;

    private MediaRecorder mediaRecorder;

    public ExtAudioRecorder(AuditRecorderConfiguration configuration) {
        this.uncompressed = configuration.isUncompressed();
    }

    public void setOutputFile(String path) {
        this.filePath = path;
    }

    public void prepare() {
        try {
            if (uncompressed) {
                // Never below 4096 bytes; e.g. a minimum of 3528 becomes 4096, and a negative
                // error code from getMinBufferSize also falls back to 4096.
                bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT), 4096);
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                wavFile = new RandomAccessFile(filePath, "rw");
                // Truncates any earlier recording at this path before the placeholder header goes
                // in.
                wavFile.setLength(0);
                // Sizes are zero for now; the write also leaves the file pointer at byte 44, where
                // PCM data starts.
                writeWavHeader(0);
                dataSize = 0;
            } else {
                mediaRecorder = new MediaRecorder();
                mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                mediaRecorder.setOutputFile(filePath);
                mediaRecorder.prepare();
            }
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "prepare failed", e);
            // Nulls whatever was opened, so start then throws IllegalStateException.
            release();
        }
    }

    public void start() {
        if (uncompressed) {
            if (audioRecord == null || wavFile == null) {
                throw new IllegalStateException("the recorder was not prepared");
            }
            audioRecord.startRecording();
            // Set before the thread starts, so pump does not exit on its first check.
            recording = true;
            recordThread = new Thread(this::pump, TAG);
            recordThread.start();
        } else if (mediaRecorder != null) {
            mediaRecorder.start();
        } else {
            throw new IllegalStateException("the recorder was not prepared");
        }
    }

    private void pump() {
        byte[] buffer = new byte[bufferSize];
        while (recording) {
            // Blocks until the recorder supplies data; only positive counts are written, and
            // dataSize tracks those bytes for the header.
            int read = audioRecord.read(buffer, 0, buffer.length);
            if (read > 0) {
                try {
                    wavFile.write(buffer, 0, read);
                    dataSize += read;
                } catch (IOException e) {
                    Log.e(TAG, "write failed", e);
                    // Ends the loop; stop still rewrites the header with the bytes written so far.
                    recording = false;
                }
            }
        }
    }

    public void stop() {
        if (uncompressed) {
            recording = false;
            if (recordThread != null) {
                try {
                    // Waits for pump to leave its loop, so no write lands after the header rewrite
                    // and dataSize is final and visible here.
                    recordThread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                recordThread = null;
            }
            if (audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
            }
            if (wavFile != null) {
                try {
                    // Seeks back to 0 to fill in the real sizes, then closes the file.
                    writeWavHeader(dataSize);
                    wavFile.close();
                } catch (IOException e) {
                    Log.e(TAG, "closing the wav file failed", e);
                }
                wavFile = null;
            }
        } else if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                Log.e(TAG, "stop failed", e);
            }
        }
    }

    public void release() {
        // Only the uncompressed start sets recording, so this stops a running PCM pump, header
        // included, before its resources go.
        if (recording) {
            stop();
        }
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        if (wavFile != null) {
            try {
                wavFile.close();
            } catch (IOException ignored) {
            }
            wavFile = null;
        }
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    private void writeWavHeader(long pcmSize) throws IOException {
        // 44100 × 1 × 16 / 8 = 88200 bytes of audio per second.
        int byteRate = SAMPLE_RATE * CHANNELS * BITS_PER_SAMPLE / 8;
        wavFile.seek(0);
        wavFile.writeBytes("RIFF");
        // RandomAccessFile writes big-endian but WAV fields are little-endian, hence reverseBytes;
        // this RIFF size is pcmSize + 36, e.g. 88236 for one second of 88200 bytes.
        wavFile.writeInt(Integer.reverseBytes((int) (pcmSize + WAV_HEADER_SIZE - 8)));
        wavFile.writeBytes("WAVE");
        wavFile.writeBytes("fmt ");
        wavFile.writeInt(Integer.reverseBytes(16));
        // Format 1 is uncompressed PCM; the next fields give one channel, the rate, the byte rate
        // and a 2-byte frame.
        wavFile.writeShort(Short.reverseBytes((short) 1));
        wavFile.writeShort(Short.reverseBytes((short) CHANNELS));
        wavFile.writeInt(Integer.reverseBytes(SAMPLE_RATE));
        wavFile.writeInt(Integer.reverseBytes(byteRate));
        wavFile.writeShort(Short.reverseBytes((short) (CHANNELS * BITS_PER_SAMPLE / 8)));
        wavFile.writeShort(Short.reverseBytes((short) BITS_PER_SAMPLE));
        wavFile.writeBytes("data");
        wavFile.writeInt(Integer.reverseBytes((int) pcmSize));
        // Puts the pointer after the data (byte 44 when empty), so appending resumes at the right
        // place after any header write.
        wavFile.seek(WAV_HEADER_SIZE + pcmSize);
    }
}
