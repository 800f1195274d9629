/*
 * Describes an H.264 video setup as abstract state queries plus public size fields. Its one
 * concrete step, normalizeResolution, picks an output size from the requested and source
 * dimensions and writes it back into width and height.
 */
package app.media.stream;

import app.media.CodecProfile;

/**H.264/AVC settings */
public abstract class VideoConfig
{
    public static final int MODE_UNKNOWN = 0;
    public static final int MODE_NORMAL = 1;

    public static final int PROFILE_BASELINE= 10;
    public static final int PROFILE_MAIN = 11;
    public static final int PROFILE_HIGH = 12;

    public abstract String getDescription();
    public abstract boolean isClosed();
    public abstract boolean isFinished();
    public abstract boolean isRunning();
    public abstract boolean isReady();
    public abstract int getBufferCount();
    public abstract int getBufferSize(int size);
    public abstract void setFrameRate(int f);
    public abstract int getFrameRate();
    public abstract double getDurationSeconds();
    public abstract void setKeyFrameInterval(int f);
    public abstract void reset();
    public abstract boolean isMimeSupported(String name);
    public abstract boolean isStopped();
    public abstract boolean isEnabled();
    public abstract boolean isPaused();
    public abstract boolean isStarted();
    public abstract int getQueueSize();
    public abstract int getLevel();
    public abstract int getProfile();
    public abstract boolean isConnected();
    public abstract int getStride();

    public abstract String getName();
    public abstract CodecProfile getProfileInfo();

    public String mimeType="video/avc";
    /**
     * width and height are the requested size and outWidth and outHeight the chosen one;
     * sourceWidth and sourceHeight are the reference size.
     */
    public int width, height, outWidth, outHeight;
    public int sourceWidth, sourceHeight;

    public void normalizeResolution()
    {
    	outWidth=width; outHeight=height;
    	// mx is the longer side of the request, compared against the longer side of the source.
    	int mx=(height>width ?  height:width);
    	if (mx>(sourceHeight>sourceWidth ?  sourceHeight:sourceWidth)) //检测分辨是不是变了, 比原来的还大
    	{
        	// The larger source side goes to outWidth, so the result is landscape: a 1920x1080
        	// request with a 720x1280 source gives 1280x720.
        	if(sourceWidth>sourceHeight) {outWidth=sourceWidth; outHeight=sourceHeight;}
        	else {outWidth=sourceHeight; outHeight=sourceWidth;}
    	}
    	else switch(mx)
    	{
    		// Only a longer side of exactly 1920 or 1280 snaps to a 16:9 size: 1280x960 with a
    		// 1920x1080 source gives 1280x720.
    		case 1920: outWidth=1920; outHeight=1080; break;
    		case 1280: outWidth=1280; outHeight=720; break;
    		// Any other size falls back to the landscape-ordered source: 640x480 with a 1080x1920
    		// source gives 1920x1080.
    		default:
    			if(sourceWidth>sourceHeight) {outWidth=sourceWidth; outHeight=sourceHeight;}
    	        else {outWidth=sourceHeight; outHeight=sourceWidth;}
    	}
    	// A later call therefore treats the normalized size as the request.
    	width=outWidth; height=outHeight;
    }
}
