package com.lorvinia.pulse.utils.av;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.util.Log;

import com.lorvinia.pulse.utils.gl.GLContext;
import com.lorvinia.pulse.utils.gl.OutputSurface;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * <p>
 * this class decode the video file, and render frame to GlSurface
 * so user can read any frame that they need.
 * </p>
 */
public class VideoReader
{
	private static final String 	TAG 		= "VideoReader";

	private int 		mTrackIdx		= -1;
	private int 		mOutWidth 		= 0;
	private int 		mOutHeight 		= 0;

	private int 		mRealWidth  	= 0;
	private int 		mRealHeight  	= 0;

    private long 		mDuration 		= 0;
    private double 		mFramerate 		= 0.0;
    private AVDemuxer   mDemuxer 		= null;
    private MediaCodec 	mDecoder 		= null;
    private MediaFormat mFormat 		= null;
    private MediaFormat	mConfiguredFormat = null;
    private MediaFormat mOutFormat 		= null;
    private MediaCodec.BufferInfo 	mBufferInfo 	= new MediaCodec.BufferInfo();
    private ByteBuffer[] mInputBuffers;
    private OutputSurface mOutSurface 	= null;
    private boolean 	mReadEOS 		= false;
    private boolean 	mDecoderDone 	= false;
    private boolean		mReady 			= false;

    /**
     * dequeOutputBuffer result
     */
    public class DequeOutRes
    {
    	public int 	tex 		= -1;
    	public long	pts 		= -1;
    	public int 	glerror 	= 0;
    	public int bufferIdx  = -1;
    	public boolean rendered = false;
    }

    /**
     * check output queue, if there is any avaliable output buffer
     * then let's render the frame !
     * @param tex
     * @param dispWidth
     * @param dispHeight
     */
    private DequeOutRes dequeOutputBuffer(int tex, int dispWidth, int dispHeight)
    {
    	DequeOutRes outres = new DequeOutRes();

    	// The timeout is in microseconds: 10000 us is 10 ms. A result of 0 or more is a buffer
    	// index, and a negative result is an INFO_ status code. bufferIdx keeps the raw value so
    	// callers can tell a frame from a status.
    	int res = mDecoder.dequeueOutputBuffer(mBufferInfo, 10000); // 10ms
    	outres.bufferIdx = res;
        if (res >= 0)
        {
        	// pts is reported in milliseconds with the remainder dropped, e.g. 1,500,900 us
        	// becomes 1500 ms.
        	int outputBufIndex = res;

            // let's render the frame
            boolean decode_ok = (mBufferInfo.size != 0);
            // A zero-size buffer, such as the bare end-of-stream marker, holds no image. Only
            // buffers with data are released with render=true, so only those reach the surface.
            outres.rendered = decode_ok;

            // we need pts as msec
            outres.pts = mBufferInfo.presentationTimeUs/1000;
            Log.d(TAG, "dequeOutputBuffer:  got : " +  outres.pts + " :" + decode_ok);

            // render frame
            mDecoder.releaseOutputBuffer(outputBufIndex, decode_ok);

            // copy image to input texture
            if (decode_ok)
            {
            	// belows are Important / key factor, or getting broken frames.
                mOutSurface.awaitNewImage();
                // Drawing must come after awaitNewImage(), which latches the just-released frame
                // into the SurfaceTexture. Without it the texture may still hold the previous
                // frame. tex is reported only when glerror is 0.
                outres.glerror = mOutSurface.drawImageTo(tex, dispWidth, dispHeight);
                if (outres.glerror == 0)
                {
                	outres.tex = tex;
                }

                Log.d(TAG, "render new image : glerror :" + outres.glerror);
            }

            // All decoded frames have been rendered, we can stop playing now
            if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0)
            {
                // From here on readNextFrame() returns -88 until seekTo() clears this flag.
                mDecoderDone = true;
                Log.i(TAG, "dequeOutputBuffer: BUFFER_FLAG_END_OF_STREAM");
            }
        }
        else if (res == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED)
        {
            // A format change carries no frame. bufferIdx stays negative, so readNextFrame() goes
            // on feeding input.
            mOutFormat = mDecoder.getOutputFormat();
            Log.i(TAG, "dequeOutputBuffer: INFO_OUTPUT_FORMAT_CHANGED" );
        }
        else if (res == MediaCodec.INFO_TRY_AGAIN_LATER)
        {
            // do nothing
        }
        else
        {
        	Log.e(TAG, "dequeOutputBuffer: other : " + res);
        }

        return outres;
    }

    /**
     *  release all resources
     */
    public void close()
	{
    	// Does nothing unless init() returned 0.
    	if (!mReady)
    		return ;

		mDemuxer.close();
		mDecoder.stop();
		mDecoder.release();
		mOutSurface.release();
	}

	/**
	 * video duration in msec
	 * @return
	 */
	public long getDuration()
	{
		return mDuration;
	}

	/**
	 * video frame rate
	 * @return
	 */
	public double getFramerate()
	{
		return mFramerate;
	}

	/**
	 * video frame height
	 */
	public int getHeight()
	{
		return mOutHeight;
	}

	/**
	 * video frame width
	 */
	public int getWidth()
	{
		return mOutWidth;
	}

	/**
	 * init video decoder and prepared some settings
	 * @param input
	 * @param width not 0 if desired
	 * @param height not 0 if desired
	 * @return 0 if success
	 */
	public int init(String input, int width, int height, GLContext inctx)
	{
		// A second init() on a ready reader returns -1 and leaves the current state untouched.
		// Other failures return -2 for a non-positive duration, -3 when no decoder is created, and
		// -4 when surface creation or configure fails.
		if (mReady)
			return -1;

		mDemuxer = new AVDemuxer();
		if (!mDemuxer.openForVideo(input))
		{
			Log.e(TAG, "mDemuxer.openForVideo() failed");
			return -1;
		}

		// get video info from demux
		mFormat   = mDemuxer.getFormat();
		mDuration = mDemuxer.getDuration();
		mFramerate = mDemuxer.getCodecParam().framerate;
		if (mDuration <= 0)
		{
			Log.e(TAG, "mDemuxer duration invalid!");
			return -2;
		}

		// display decoders
		MediaCodecList list = new MediaCodecList(MediaCodecList.REGULAR_CODECS);

		// This loop only logs decoder names. The decoder is chosen below by MIME type alone.
		MediaCodecInfo[] infos = list.getCodecInfos();
		for( MediaCodecInfo i : infos)
		{
			if ( !i.isEncoder() )
			{
				Log.e(TAG, "displayDecoders: " +  i.getName());
			}
		}

		try
		{
			mDecoder = MediaCodec.createDecoderByType(mFormat.getString(MediaFormat.KEY_MIME));
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return -3;
		}

		AVDemuxer.CodecParam codec = mDemuxer.getCodecParam();
		// A rotation of 90 or 270 swaps the axes, e.g. a 1920x1080 stream with rotation 90 gives a
		// real size of 1080x1920.
		if (codec.rotation%180 != 0)
		{
			mRealWidth = codec.height;
			mRealHeight = codec.width;
		}
		else
		{
			mRealWidth  = codec.width;
			mRealHeight = codec.height;
		}

		// Both values must be positive. For example, 640x0 falls back to the real size.
		if (width > 0 && height > 0)
		{
			mOutWidth  = width;
			mOutHeight = height;
		}
		else
		{
			// use real width/height
			mOutWidth = mRealWidth;
			mOutHeight = mRealHeight;
		}

		// TODO, rethink the config of decoder ?
		// allocate output surface to receive decoder output
		mOutSurface = new OutputSurface();

		try
		{
			// create() throws unless inctx is current on this thread. That exception is caught
			// here and becomes -4.
			mOutSurface.create(inctx);
			mDecoder.configure(mFormat, mOutSurface.getSurface(), null /* crypto */, 0);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return -4;
		}

		mConfiguredFormat = mDecoder.getOutputFormat();
		mDecoder.start();

		Log.i(TAG, "width : " + mOutWidth);
		Log.i(TAG, "height : " + mOutHeight);

		Log.i(TAG, "init() success");

		mReady = true;
		return 0;
	}

	/**
	 * read next frame for display
	 * @param tex texId
	 * @param dispWidth
	 * @param dispHeight
	 * @return timepos in ms
	 */
	public long readNextFrame(int tex, int dispWidth, int dispHeight)
	{
		if (!mReady)
			return -1;

		// tex must be a positive GL texture name.
		if (tex <= 0)
			return -2;

		long timepos = 0;

		// try read output first
		DequeOutRes dequeOutputBuffer;

		if (mDecoderDone == true)
		{
			Log.w(TAG, "readNextFrame() END ...");
			return -88;
		}

	    // Already-decoded output is drained first, so a pending frame is returned without taking
	    // another packet from the demuxer.
	    dequeOutputBuffer = dequeOutputBuffer(tex, dispWidth, dispHeight);

		if (dequeOutputBuffer.bufferIdx >= 0)
		{
			return dequeOutputBuffer.pts;
		}

		// read left frames
		while (mReadEOS == false)
        {
            // try to feed more data into the codec if possible
            int inputIndex = mDecoder.dequeueInputBuffer(20000);
            // 20000 us is 20 ms. If no input buffer is free, feeding is skipped and output is
            // checked instead.
            if (inputIndex >= 0)
            {
                ByteBuffer buffer = mDecoder.getInputBuffer(inputIndex); // API >= 21

                // read next frame from demuxer
                AVDemuxer.Packet packet = mDemuxer.readNextPacket();

                if (packet == null)
                {
                	// notify codec the end of stream
                    Log.i(TAG, "readNextFrame: sent EOS ");
                    // The end-of-stream marker is an empty buffer. After it is sent, mReadEOS
                    // keeps the loop below polling output until the decoder hands back a buffer.
                    mDecoder.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                    mReadEOS = true;
                }
                else
                {
                	// feed encoded data to decoder
                	buffer.put(packet.data);
                    // packet.pts goes to the codec as presentationTimeUs, so it must be in
                    // microseconds.
                    timepos = packet.pts;

                	Log.d(TAG, "readNextFrame: sent : " +  timepos);
                    mDecoder.queueInputBuffer(inputIndex, 0, packet.size, timepos, 0);
                }
            }

            // check to read output buffer and render the frame
            do
            {
    		    // Before end of stream this runs once per fed packet. After it, the loop repeats
    		    // until any output buffer arrives, and that buffer's pts is returned even when it
    		    // holds no image.
    		    dequeOutputBuffer = dequeOutputBuffer(tex, dispWidth, dispHeight);
    			if (dequeOutputBuffer.bufferIdx >= 0)
    				return dequeOutputBuffer.pts;

    			Log.w(TAG, "dequeOutputBuffer():1 continue ...");
            }
            while (mReadEOS == true) ;
        }

		// This is reached when mReadEOS was already set and no output was ready. The assert fires
		// only when assertions are enabled; otherwise -1 is returned.
		assert(false);
		return -1;
	}

	/**
	 * seek to postion in ms
	 * @param timeMs
	 * @return return current time if succeed, negative value for otherwise
	 */
	public long seekTo( long timeMs )
	{
		if (!mReady)
			return -1;

		// Milliseconds to microseconds, e.g. 2500 ms becomes 2,500,000 us.
		long us = timeMs*1000;
		long cu = mDemuxer.seekTo(us);
		// A negative result is only logged. The flags are still reset, the decoder is still
		// flushed, and the negative value is returned.
		if (cu < 0)
		{
			Log.e(TAG, "omDemuxer.seekTo(" + us + ") return : " + cu);
			Log.e(TAG, "duration = " + mDemuxer.getDuration());
		}

		// Clearing both flags lets readNextFrame() feed and decode again after end of stream. The
		// flush below drops queued buffers, so no frame from before the seek is returned.
		mDecoderDone = false;
		mReadEOS = false;

		// drop pending decoder buffers
		mDecoder.flush();

		return cu;
	}
}
