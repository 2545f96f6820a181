/*
 * One log entry: a millisecond time, its text, and a type that the renderer compares with ERROR,
 * SUCCESS or NORMAL.
 */
package ssd.mse.client.ui.swing.log;

public class Message
{
	public Message(long time, String message, int type)
	{
		mTime = time;
		mMessage = message;
		mType = type;
	}

	public static int ERROR = 0;
	public static int SUCCESS = 1;
	public static int NORMAL = 2;

	public long mTime;
	public String mMessage;
	public int mType;
}
