package android;

import kotlinx.coroutines.selects.SelectInstance;

import com.umeng.analytics.pro.dl;
import com.umeng.analytics.pro.ef;
import com.umeng.analytics.pro.et;
import java.nio.ByteBuffer;


/**
 * Read/write channel tied to an owner Channel; subclasses supply every operation except reset and
 * getReaderClass.
 *
 * It also stands as the coroutine channel base (handleValue below).
 */
public abstract class AbstractChannel extends ChannelBase {
    /**
     * Always throws a NullPointerException through throw null; none of the arguments are read.
     */
    public static final void handleValue(AbstractChannel channel, SelectInstance transform, Object value) {
        throw null;
    }

	public Channel owner;

	public AbstractChannel(Channel owner) {
		this.owner = owner;
	}

	public abstract void start();

	public abstract void stop();

	public abstract void pause();

	public abstract void resume();

	public abstract void flush();

	public abstract void clear();

	public abstract void close();

	/**
	 * Does nothing by default; override only where there is state to reset.
	 */
	public void reset() {
	}

	public abstract void release();

	public abstract void open();

	public abstract double readDouble() throws ef, et;

	public abstract long readLong() throws ef, et;

	public abstract short readShort() throws ef, et;

	public abstract int readInt() throws ef, et;

	public abstract String readString() throws dl;

	public abstract byte readByte() throws ef, et;

	public abstract boolean readBoolean() throws ef, et;

	public abstract ByteBuffer getBuffer() throws ef, et;

	public abstract TFieldInfo readFrame() throws ef, et;

	public abstract VersionInfo readPayload() throws ef, et;

	public abstract ByteIntPair readHeader() throws ef, et;

	public abstract Frame getFrame();

	public abstract Status getStatus() throws ef, et;

	public abstract void writeShort(short v) throws et;

	public abstract void writeString(String toCheck) throws dl;

	public abstract void writeBuffer(ByteBuffer toCheck) throws et;

	public abstract void writeFrame(TFieldInfo err) throws et;

	public abstract void writeHeader(VersionInfo toWrite) throws et;

	public abstract void flushStream() throws et;

	public abstract void seekTo(long mOffset) throws et;

	public abstract void setMode(int mode) throws et;

	public abstract void setStatus(Status success) throws et;

	public abstract void setFrame(Frame frame);

	/**
	 * Reports Reader unless a subclass overrides it.
	 */
	public Class getReaderClass() {
		return Reader.class;
	}
}
