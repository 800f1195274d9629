/*
 * Drives a push session to a remote player, picking a protocol from the numeric "protocol_type" in
 * the connection parameters (1, 5 or 3). startPush or a reconnect calls connect, which opens a
 * PushSocket reporting to mainListener; on success it logs in and, for types 1 and 5, restarts the
 * PushChannel whose replies go through responseListener to the protocol. Playback methods check
 * that a protocol exists, build a command and send it with forwardListener wrapped under a fixed
 * result code. Every result reaches the one external listener, and the monitor supplies new
 * parameters when reconnecting.
 */
package app.push.controller;

import android.text.TextUtils;

import app.common.ConnectionCallback;
import device.registry.Logger;
import app.common.stream.AbstractSession;
import app.common.stream.BaseController;
import app.common.stream.ResultListener;
import app.push.PushChannel;
import app.push.PushSocket;

public class PushControllerImpl extends BaseController {

	private static final String TAG = "PushControllerImpl";
	private ResultListener listener;
	private PushSocket connection;
	private ConnectionCallback pushParams;

	private int reconnectCount = 0;

	private ProtocolCommands protocol;
	private int state = 0;
	private AbstractSession monitor;
	private String pushKey;
	private PushChannel channel;
	private String sessionId;

	/**
	 * Handles results from the main socket. In web mode (state 3) only a code 11 success logs in
	 * and anything else is passed on. In other modes a success logs in and restarts the side
	 * channel, "603" and "453" are reported as code 1, and any other failure starts a reconnect.
	 */
	private ResultListener mainListener = new ResultListener() {
		@Override
		public void onResult(int keyCode, String... objs) {
			Logger.i(TAG, "==============> " + keyCode + "  ");

			if (state == 3) {
				if (keyCode == 11 && objs[0].contains("successful")) {
					login();
				} else {
					dispatch(keyCode, objs);
				}
			} else if (objs[0].contains("successful")) {
				Logger.i(TAG, "the main connection is connected ");
				login();

				channel.close();
				channel.connect(responseListener, protocol.buildChannelCommand().getBytes());
				channel.start();

			} else if (objs[0].contains("603")) {
				dispatch(1, "603");
			} else if (objs[0].contains("453")) {
				dispatch(1, "453");
			} else {
				reconnect();
			}
		}
	};

	ResultListener forwardListener = new ResultListener() {
		@Override
		public void onResult(int code, String... values) {
			if (listener != null) listener.onResult(code, values);

		}
	};

	/**
	 * Only registers a listener on the monitor; the retry happens when the monitor later reports
	 * new parameters. reconnectCount is reset only by startPush, so with count 0 and then 1 two
	 * retries go ahead, and the third report (count 2) dispatches "failed".
	 */
	private void reconnect() {
		if (monitor != null) {
			monitor.setListener(new ResultListener() {
				@Override
				public void onResult(int kcode, String... objs) {
					try {
						// new connection parameters are expected in objs[0]; at most two retries
						if (objs == null || TextUtils.isEmpty(objs[0]) || reconnectCount >= 2) {
							Logger.i(TAG, " reconnect push failed ");
							dispatch(1, "failed");
						} else {
							Logger.i(TAG, " reconnect push success ");
							reconnectCount++;

							// Only the protocol type, address, URI and port are replaced; every
							// other key in pushParams, such as the session id, is kept for the new
							// connection.
							ConnectionCallback tmp = ConnectionCallback.parse(objs[0]);
							pushParams.set("protocol_type",
									tmp.getValue("protocol_type", 0));
							pushParams.set("ip", tmp.getIp());
							pushParams.set("location_uri", tmp.getString("location_uri"));
							pushParams.set("lelink_port", tmp.getPort());

							connect(pushKey, pushParams);
						}
					} catch (Exception e) {
						Logger.e(TAG, e);
						dispatch(1, "failed");
					}

				}
			});
		} else {
			Logger.i(TAG, " start push failed ");
			dispatch(1, "failed");
		}
	}

	@Override
	public void volumeUp() {
		if (isNotStarted()) return;
		sendCommand(protocol.buildVolumeUpCommand(), protocol.wrapCallback(7, forwardListener));
	}

	/**
	 * protocol stays null until connect meets a known type, so every playback command is a no-op
	 * before startPush.
	 */
	boolean isNotStarted() {
		if (protocol == null) {
			Logger.i(TAG, "you must be start push");
			return true;
		}
		return false;
	}

	void login() {
		sendCommand(protocol.buildLoginCommand(pushKey, pushParams),
				protocol.wrapCallback(1, forwardListener));
	}

	/**
	 * Tears down the previous socket and channel first, so only one session is open at a time.
	 */
	private void connect(String s, ConnectionCallback connectionParams) {
		this.pushKey = s;
		this.pushParams = connectionParams;
		sessionId = connectionParams.getString("sesstionid");
		String ip = (String)connectionParams.get("ip");

		int port = 0;
		// An absent or empty port leaves port at 0; a non-numeric value makes Integer.valueOf
		// throw NumberFormatException.
		if (connectionParams.get("lelink_port") != null
				&& connectionParams.get("lelink_port").toString().length() > 0) {
			port = Integer.valueOf(connectionParams.get("lelink_port").toString());
		}
		state = Integer.valueOf(connectionParams.get("protocol_type").toString());
		String u = (String)connectionParams.get("location_uri");

		mainListener.type = 11;

		if (connection != null) {
			connection.disconnect();
			connection = null;
		}
		if (channel != null) {
			channel.close();
		}

		connection = new PushSocket();
		if (state == 1) {
			protocol = new LelinkProtocol(connectionParams);
			connection.connect(ip, port, mainListener);

			channel = new PushChannel(ip, port);
		} else if (state == 5) {
			protocol = new ScreenProtocol(connectionParams);
			if (!TextUtils.isEmpty(connectionParams.getString("screencode"))) {
				connection.connect(ip, port, sessionId, connectionParams.getString("screencode"), mainListener);
			}else{
				connection.connect(ip, port,sessionId, mainListener);
			}
			channel = new PushChannel(ip, port,sessionId);
		} else if (state == 3) {
			protocol = new WebProtocol(connectionParams);
			connection.connect(u, ((WebProtocol)protocol).port, mainListener);
		}
	}

	@Override
	public void volumeDown() {
		if (isNotStarted()) return;
		sendCommand(protocol.buildVolumeDownCommand(), protocol.wrapCallback(8, forwardListener));
	}

	@Override
	public void getPlayInfo() {
		if (isNotStarted()) return;
		sendCommand(protocol.buildPlayInfoCommand(), protocol.wrapCallback(9, forwardListener));
	}

	@Override
	public void stop() {
		if (isNotStarted()) return;
		sendCommand(protocol.buildStopCommand(), protocol.wrapCallback(5, forwardListener));
	}

	@Override
	public void stopMonitor() {
		if (monitor != null) {
			monitor.stop();
		}
	}

	@Override
	public void releaseMonitor() {
		if (monitor != null) {
			monitor.release();
		}
	}

	@Override
	public void play() {
		if (isNotStarted()) return;
		sendCommand(protocol.buildPlayCommand(), protocol.wrapCallback(2, forwardListener));
	}

	@Override
	public void pause() {
		if (isNotStarted()) return;
		sendCommand(protocol.buildPauseCommand(), protocol.wrapCallback(3, forwardListener));
	}

	/**
	 * Drops the command silently when there is no socket, for example after release, or when the
	 * protocol built no command.
	 */
	private void sendCommand(String s, ResultListener deviceConnectCallback) {
		if (connection != null && s != null) {
			connection.send(deviceConnectCallback, new byte[][] {s.getBytes()});
		}
	}

	@Override
	public void setListener(ResultListener listener) {
		this.listener = listener;
	}

	/**
	 * Resets the retry budget; reconnects call connect directly so the count carries over between
	 * them.
	 */
	@Override
	public void startPush(String s, ConnectionCallback connectionParams) {
		reconnectCount = 0;
		connect(s, connectionParams);
	}

	@Override
	public void seekTo(int index) {
		if (isNotStarted()) return;
		sendCommand(protocol.buildSeekCommand(index),
				protocol.wrapCallback(4, forwardListener));
	}

	@Override
	public void resume() {
		if (isNotStarted()) return;
		sendCommand(protocol.buildResumeCommand(), protocol.wrapCallback(6, forwardListener));
	}

	@Override
	public void setMonitor(AbstractSession monitor) {
		this.monitor = monitor;
	}

	public void dispatch(int code, String... values) {
		if (listener != null) listener.onResult(code, values);
	}

	/**
	 * Replies on the side channel are parsed by the current protocol, which gets the controller so
	 * it can report back.
	 */
	ResultListener responseListener = new ResultListener() {
		@Override
		public void onResult(int code, String... values) {
			protocol.handleResponse(PushControllerImpl.this, values);
		}
	};

	@Override
	public void release() {

		if (connection != null) {
			connection.disconnect();
			connection = null;
		}
		if (channel != null) {
			channel.close();
			channel = null;
		}

		monitor = null;

	}

}
