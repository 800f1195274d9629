/*
 * Parses an RTSP text message into a status text and header name/value pairs, keeping the raw text
 * for toString. Each parse call clears the previous headers, so the getters reflect only the
 * latest message.
 */
package app.media.stream;

import device.registry.Logger;
import java.nio.ByteBuffer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RtspPacket {

	private String rawPacket;
	private String statusText;
	private int bodyLength=0;
	/**
	 * headerNames and headerValues are parallel: entry i of one pairs with entry i of the other.
	 */
	private Vector<String> headerNames= new Vector<String>();
	private Vector<String> headerValues= new Vector<String>();
	private ByteBuffer body= ByteBuffer.allocate(1024);
    
    /* Parse status line & headers */
    public void parse (String data, byte[] nal,int color)
    {
    	headerNames.clear();
    	headerValues.clear();
    	rawPacket=data;
    	// Only a null nal clears the body length; any other value keeps the earlier length.
    	if(nal==null) bodyLength=0;
    
    	/* Parse status line */
    	Pattern pattern = Pattern.compile("");
    	Matcher matcher = pattern.matcher(data);
    	if(matcher.find()) statusText=matcher.group(3).trim(); 
		
    	/* Parse header */
    	pattern = Pattern.compile("", Pattern.MULTILINE);
    	matcher = pattern.matcher(data);
    	while(matcher.find()) 
    	{
    		// Repeated header names are all stored, but getHeader returns the first one's value.
    		headerNames.add(matcher.group(1)); headerValues.add(matcher.group(2));
    	}
    }
    
    /**
     * Decodes the first bodyLength bytes with the platform default charset: null when empty, "" if
     * decoding throws.
     */
    public String getBody() {if(bodyLength==0) return null; try {return new String(body.array(),0,bodyLength);} catch(Exception e){Logger.error("rtspacket",e); return "";}}
    public String getStatusText() {return statusText;}
    
    @Override
    public String toString()
    {
    	if(rawPacket==null) return "";
    	return rawPacket.toString();
    }

    public String getHeader (String name)
    {
	// The match is exact and case-sensitive, via equals; null when absent.
	if(headerNames.indexOf(name)==-1) return null;
	return headerValues.elementAt(headerNames.indexOf(name));
    }
    
    public int getSuccessCode() {return 200;}
}
