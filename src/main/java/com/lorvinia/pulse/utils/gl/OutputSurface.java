package com.lorvinia.pulse.utils.gl;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

/**
 * Decoder frames land in a SurfaceTexture. Its frame callback runs on a private handler thread and
 * wakes the thread blocked in awaitNewImage().
 */
public class OutputSurface implements SurfaceTexture.OnFrameAvailableListener
{
	private static final String TAG 			= "OutputSurface";

	private GLContext 	mCtx  					= null;
	private Surface 	mSurface 				= null;
    private SurfaceTexture	mSurfaceTexture 	= null;
    private TextureRender	mTextureRender 		= null;
    private Handler 		mHandler 			= null;
    private HandlerThread 	mHandlerThread 		= new HandlerThread("CallbackThread");
    private SurfaceTexture.OnFrameAvailableListener mFrameAvailableListener;

    private Object 		mFrameSyncObject 		= new Object();
    private boolean		mFrameAvailable 		= false;

    private boolean     isReady = false;

	/**
	 * wait for a new image become available
	 * @return if got avaliable
	 */
    public boolean awaitNewImage()
    {
        // Waits at most one 200 ms interval. If the flag is still unset after that wait, including
        // a spurious wakeup, this returns false.
        synchronized (mFrameSyncObject)
        {
            while (!mFrameAvailable)
            {
                try
                {
                    // Wait for onFrameAvailable() to signal us.  Use a timeout to avoid
                    // stalling if it doesn't arrive.
                	mFrameSyncObject.wait(200);


                    if (!mFrameAvailable)
                    {
                        // TODO: if "spurious wakeup", continue while loop
                        Log.e(TAG, "FIXME: Surface frame wait timed out");
                        return false;
                    }
                }
                catch (InterruptedException ie)
                {
                    // shouldn't happen
                    throw new RuntimeException(ie);
                }
            }

            // The frame is consumed here so the next callback can set the flag again. A second
            // frame arriving before this point makes onFrameAvailable() throw.
            mFrameAvailable = false;
		}

        GLUtil.checkEglError("before updateTexImage");

		// This runs outside the lock and needs the GL context current on the calling thread.
		mSurfaceTexture.updateTexImage();

		return true;
    }
    
    /**
     * create surface
     * @param ctx
     * @return
     */
    public int create(GLContext ctx)
    {
        // Calling create() again after success does nothing and returns 0.
        if (isReady)
            return 0;

        // It is now the time to create the surfaceTexture etc...
    	GLUtil.checkEglError("OutputSurface create() in...");
    	// The caller's context must already be current; otherwise this throws.
    	if ( !EGL14.eglGetCurrentContext().equals(ctx.getEGLContext()) )
    	{
    		throw new RuntimeException("EGL14.eglGetCurrentContext() != ctx.getEGLContext()");
    	}
    	
        mTextureRender = new TextureRender();
        mTextureRender.create();

        // init handler thread
        mHandlerThread.start();
		// Callbacks go to this thread rather than the caller's. That way awaitNewImage() can block
		// the caller while the signal still arrives.
		mHandler = new Handler(mHandlerThread.getLooper());
		
		// The context is unbound while the SurfaceTexture is built and then bound again. If
		// rebinding fails, this throws.
		ctx.unMakeCurrent();
		// OK, create SurfaceTexture.
        mSurfaceTexture = new SurfaceTexture (mTextureRender.getTextureId());

		if (!ctx.makeCurrent())
		{
			throw new RuntimeException("OutputSurface::create()::makeCurrent() failure!");
		}

		
		mSurfaceTexture.setOnFrameAvailableListener(this, mHandler);

        mSurface = new Surface(mSurfaceTexture);

		// store ctx
		mCtx = ctx;
		GLUtil.checkEglError("OutputSurface::create() out...");

        isReady = true;

        return 0;
    }
    
    /**
     * draw one blank (clear) frame
     * @param output
     * @param width
     * @param height
     * @return
     */
    public int drawBlankImageTo( int output, int width, int height )
    {
    	return mTextureRender.drawBlankFrame( output, width, height );
    }
    
    public int drawImageTo( int output, int width, int height )
    {
    	return mTextureRender.drawFrame(mSurfaceTexture, output, width, height);
    }

	/**
	 * draw image to output texture with extra drawing options
	 * @param mode
	 * @param output
	 * @param width
	 * @param height
	 * @param extra
	 * @return
	 */
	public int drawImageTo(int mode, int output, int width, int height, int extra)
	{
		return mTextureRender.drawFrame(mSurfaceTexture, output, width, mode, height, extra);
	}
    
    public Surface getSurface()
    {
    	return mSurface;
    }
    
    public SurfaceTexture getSurfaceTexture()
    {
    	return mSurfaceTexture;
    }
    
	@Override
	public void onFrameAvailable(SurfaceTexture st)
	{
		synchronized (mFrameSyncObject)
		{
			if (mFrameAvailable)
			{
				// Two frames without an awaitNewImage() between them throw rather than drop one
				// silently.
				throw new RuntimeException("mFrameAvailable already set, frame could be dropped");
			}

			mFrameAvailable = true;

			// The extra listener runs on the callback thread while the lock is held.
			if (mFrameAvailableListener != null)
			{
				mFrameAvailableListener.onFrameAvailable(st);
			}

			mFrameSyncObject.notifyAll();
		}
	}

	public void release()
	{
        // Does nothing unless create() completed. Resources are released in order: surface,
        // texture, thread, then renderer.
        if (!isReady)
            return ;

        // Surface
        mSurface.release();
		mSurface = null;
        
        // SurfaceTexture
		mSurfaceTexture.release();
		mSurfaceTexture = null;

        // Handler 
		mHandler = null;
		
		// HandlerThread
		mHandlerThread.quit();
		mHandlerThread = new HandlerThread("CallbackThread");
		
		// TextureRender
		mTextureRender.release();
		mTextureRender = null;

		// ctx must be released at last, since we should do some GL operations at above.
		mCtx = null;

        isReady = false;
    }

	public void setFrameAvailableListener(SurfaceTexture.OnFrameAvailableListener listener)
	{
		mFrameAvailableListener = listener;
	}
}
