/*
 * Wraps a TBMPlayer and keeps its native calls off the caller's thread. The public control methods
 * post message codes to a worker HandlerThread, and the worker runs the matching inner* method in
 * posting order. Player status callbacks go through an IPlayingHandler onto a main-looper handler,
 * which turns each (what, arg1, arg2) into a listener call, an AliyunErrorCode error or a stats
 * report. Surface, cache, start position and data source are kept in fields and take effect when
 * innerPrepare creates the player, or go straight to the player once it exists. While playing, a
 * PlaybackStatsReporter and a once-a-second buffer-progress message run; pause, stop and destroy
 * cancel both.
 */
package com.aliyun.vodplayer.playback.engine;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.alivc.player.IPlayingHandler;
import com.alivc.player.TBMPlayer;
import com.aliyun.vodplayer.playback.request.vod.info.MediaStreamItem;
import com.aliyun.vodplayer.stats.BufferingEndReporter;
import com.aliyun.vodplayer.stats.BufferingStartReporter;
import com.aliyun.vodplayer.stats.CompletionReporter;
import com.aliyun.vodplayer.stats.ErrorReporter;
import com.aliyun.vodplayer.stats.FirstFrameReporter;
import com.aliyun.vodplayer.stats.OpenEndReporter;
import com.aliyun.vodplayer.stats.PlaybackTracker;
import com.aliyun.vodplayer.stats.RenderingStartReporter;
import com.aliyun.vodplayer.stats.SeekEndReporter;
import com.aliyun.vodplayer.stats.SeekStartReporter;
import com.aliyun.vodplayer.media.AliyunErrorCode;
import com.aliyun.vodplayer.media.IAliyunVodPlayer.OnBufferingUpdateListener;
import com.aliyun.vodplayer.media.IAliyunVodPlayer.OnCompletionListener;
import com.aliyun.vodplayer.media.IAliyunVodPlayer.OnErrorListener;
import com.aliyun.vodplayer.media.IAliyunVodPlayer.OnInfoListener;
import com.aliyun.vodplayer.media.IAliyunVodPlayer.OnPreparedListener;
import com.aliyun.vodplayer.media.IAliyunVodPlayer.OnSeekCompleteListener;
import com.aliyun.vodplayer.media.IAliyunVodPlayer.OnStoppedListener;
import com.aliyun.vodplayer.media.IAliyunVodPlayer.OnVideoSizeChangedListener;
import com.aliyun.vodplayer.utils.VcPlayerLog;

import java.util.HashMap;
import java.util.Map;

/**
 * @hide
 */
public class PlayerController {
	/**
	 * Static, so it applies to every player created later; initPlayer copies it onto each new
	 * player.
	 */
	private static boolean nativeLogEnabled;
	private static final String logTag = "a";
	private IPlayingHandler playingHandler;

	private Context context = null;
	private VolumeController volumeController = null;

	private HandlerThread handlerThread = null;
	private Handler workerHandler       = null;
	private PlaybackStatsReporter statsReporter = null;

    private TBMPlayer player = null;
	/**
	 * Passed unchanged to prepare.
	 */
	private int playerType   = 1;

	private String sourceUrl = null;
	private String decryptKey = null;
	/**
	 * Replaced by setDataSource; stays 10 for unencrypted streams.
	 */
	private int circleCount   = 10;
	private Surface videoSurface = null;
	/**
	 * Consumed by the next prepare and then reset to 0, so a later prepare starts from 0 unless it
	 * is set again.
	 */
	private int startPosition = 0;

	/**
	 * The cache settings are held only until the player exists, and initPlayer applies them only
	 * when cacheEnabled is true.
	 */
	private boolean cacheEnabled = false;
	private String cacheDir = null;
	private int cacheCount  = 0;
	private long cacheTimeMs = 0L;

	private OnVideoSizeChangedListener videoSizeListener = null;
	private OnBufferingUpdateListener bufferingListener = null;
	private OnSeekCompleteListener seekCompleteListener = null;
	private OnCompletionListener completionListener = null;
	private OnPreparedListener preparedListener = null;
	private OnErrorListener errorListener = null;
	private OnInfoListener infoListener = null;
	private OnStoppedListener stoppedListener = null;


	private int lastErrorCode = AliyunErrorCode.ALIVC_SUCCESS.getCode();

	/**
	 * Runs on the main looper. Each case either returns after handling its message or breaks with
	 * a chosen code, and breaking leads to the notifyError call after the switch.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			int arg1 = msg.arg1;
			int arg2 = msg.arg2;
			// Uses string concatenation, so a null obj becomes the text "null" instead of
			// throwing.
			String extern = "" + msg.obj;
			AliyunErrorCode code = AliyunErrorCode.ALIVC_SUCCESS;
			switch (what) {
				case 0:
					// Only arg1 5 is treated as an error here; arg2 then picks the code, e.g. arg2
					// 17 gives the download-key error.
					if (arg1 != 5) {
						return;
					}
					if (arg2 == 1) {
						code = AliyunErrorCode.ALIVC_ERR_NO_NETWORK;
					} else if (arg2 == 17) {
						code = AliyunErrorCode.ALIVC_ERR_DONWNLOAD_GET_KEY;
					} else {
						code = AliyunErrorCode.ALIVC_ERR_INVALID_INPUTFILE;
					}
					break;
				case 1:
					// Sub-codes 20, 21 and 22 are re-sent to the info listener as 101, 102 and
					// 105; only 22 passes arg2 along.
					switch (arg1) {
						case 20:
							if (null != infoListener){
								infoListener.onInfo(101, 0);
							}
							return;

						case 21:
							if (null != infoListener){
								infoListener.onInfo(102, 0);
							}
							return;

                        case 22:
                            if (null != infoListener){
                                infoListener.onInfo(105, arg2);
                            }
                            return;
						case 23:
							AliyunErrorCode catchCode = AliyunErrorCode.ALIVC_ERROR_LOADING_TIMEOUT;
							// Reported at once with arg1 (23) as the extra, so this path skips the
							// shared notifyError call below.
							notifyError(catchCode.getCode(), arg1, catchCode.getDescription());
							return;

						case 8:
							// arg2 2 means read-data failure; any other arg2 is reported as no
							// network.
							if (arg2 == 2) {
								code = AliyunErrorCode.ALIVC_ERR_READ_DATA_FAILED;
							} else {
								code = AliyunErrorCode.ALIVC_ERR_NO_NETWORK;
							}
							break;

						default:
							return;
					}
					break;

				case 2:
					if (arg1 == 18) {
						if (arg2 == 1) {
							// stop() only posts to the worker, so onCompletion runs before the
							// worker thread has actually stopped the player.
							stop();
							if (completionListener != null) {
								completionListener.onCompletion();
							}
						}
					} else if (arg1 == 17) {
						if (seekCompleteListener != null) {
							seekCompleteListener.onSeekComplete();
						}
					} else if (arg1 == 16) {
                        if (stoppedListener != null) {
                            stoppedListener.onStopped();
                        }
                    }
					return;

				case 3:
					// arg1 3 means prepared. arg1 5 and arg1 2 become errors, with arg2 picking
					// the code for 2. Any other arg1 is ignored.
					if (arg1 == 3) {
						if (preparedListener != null) {
							preparedListener.onPrepared();
						}
						return;
					} else if (arg1 == 5) {
						code = AliyunErrorCode.ALIVC_ERR_INVALID_INPUTFILE;
					} else if (arg1 == 2) {
						if (arg2 == 6) {
							code = AliyunErrorCode.ALIVC_ERROR_NO_INPUTFILE;
						} else if (arg2 == 8) {
							code = AliyunErrorCode.ALIVC_ERR_NO_SUPPORT_CODEC;
						} else if (arg2 == 7) {
							code = AliyunErrorCode.ALIVC_ERR_NO_MEMORY;
						} else if (arg2 == 3 || arg2 == 2 || arg2 == 9) {
							code = AliyunErrorCode.ALIVC_ERR_INVALID_INPUTFILE;
						} else {
							code = AliyunErrorCode.ALIVC_ERR_NO_SUPPORT_CODEC;
						}
					} else {
						return;
					}
					break;

				case 6:
					if (null != videoSizeListener) {
						// arg1 and arg2 are passed to the listener unchanged.
						videoSizeListener.onVideoSizeChanged(arg1, arg2);
					}
					return;

				case 7:
					// Converts the status into the string map that reportPlaybackInfo parses.
					// videoTime and infoType are always set; costTime comes from extern for types
					// 5, 3 and 8, and seekTime repeats arg2 for type 2.
					Map<String, String> infoBean = new HashMap<>();
					infoBean.put("videoTime", "" + arg2);
					infoBean.put("infoType", "" + arg1);
					if (arg1 == 5 || arg1 == 3 || arg1 == 8) {
						infoBean.put("costTime", extern);
					} else if (arg1 == 2) {
						infoBean.put("seekTime", "" + arg2);
					}
					reportPlaybackInfo(infoBean);
					return;

				case 8:
					if (null != infoListener) {
						infoListener.onInfo(3, 0);
					}
					return;

				case 10:
					code = AliyunErrorCode.ALIVC_ERR_NOTAUTH;
					break;

				case 100:
					// Self-posted tick. For example, a buffer position of 45000 with a duration of
					// 120000 gives 37.5, which rounds to 38. With no player both are 0, the float
					// division gives NaN, and Math.round(NaN) is 0.
					int duration = getDuration();
					int bufferPos = getBufferPosition();
					int percent = Math.round(bufferPos * 100f / duration);

					VcPlayerLog.d(logTag, "更新总体缓冲进度 " + percent + "%, duration " + duration);

					if (null != bufferingListener) {
						bufferingListener.onBufferingUpdate(percent);
					}
					// Re-posts itself, so ticks continue every second until cancelBufferUpdate
					// removes them.
					scheduleBufferUpdate();
					return;


				default:
					return;
			}

			// arg1 is passed as the extra, so the listener sees the native sub-code alongside the
			// mapped error code.
			notifyError(code.getCode(), arg1, code.getDescription());
			return;
		}
	};


	/**
	 * The worker thread and stats reporter exist from construction on, but the player itself is
	 * created only by the first prepare.
	 */
	public PlayerController(Context context) {
		this.context = context;
		initVolumeController(context);
		initWorkerThread();
		initStatsReporter();
	}

	//--------工作线程--------
	private void innerResume() {
        // The tracker URL, buffer ticks and stats reporting all start even when no player exists
        // yet.
        PlaybackTracker.setPlayingUrl(sourceUrl);

	    scheduleBufferUpdate();
        statsReporter.startReporting();

		if (player == null) {
			return;
		}

		VcPlayerLog.d(logTag, "innerResume");
		player.resume();
	}

	private void innerPrepare() {
        PlaybackTracker.reset();
        // The player is built lazily here, so a surface, cache settings and native-log flag set
        // earlier are all applied when it is created.
        if (player == null) {
            initPlayer();
        }
        VcPlayerLog.d(logTag, "innerPrepare，" + " key set = " + (decryptKey != null));
        // Uses the key and circle count from setDataSource and the pending start position.
        int ret = player.prepare(sourceUrl, startPosition, playerType, decryptKey, circleCount);
		VcPlayerLog.d(logTag, " prepareResult  = " + ret);
		startPosition = 0;
	}

	/**
	 * Called on the main thread. It stores the code first so that getErrorCode returns it for the
	 * report, sends an error event with the current position, and then calls the listener.
	 */
	private void notifyError(int errorCode, int extra, String errorMsg) {
		setErrorCode(errorCode);

		int position = getCurrentPosition();
		ErrorReporter.Event errorEvent = new ErrorReporter.Event();
		errorEvent.currentPosition = position;
		errorEvent.errorCode = getErrorCode();
		errorEvent.description = errorMsg;
		ErrorReporter.report(errorEvent, context);

		if (null != errorListener) {
			errorListener.onError(errorCode, extra, errorMsg);
		}
	}


	//--------初始化 SDK --------
	private void initVolumeController(Context context) {
		volumeController = new VolumeController(context);
	}

	private void setErrorCode(int errorCode) {
		lastErrorCode = errorCode;
	}

	/**
	 * Sets the flag for players created later and also calls the static TBMPlayer switch.
	 */
	public static void enableNativeLog() {
		nativeLogEnabled = true;
		TBMPlayer.enableNativeLog();
	}

	public static void disableNativeLog() {
		nativeLogEnabled = false;
		TBMPlayer.disableNativeLog();
	}

	private int getErrorCode() {
		return lastErrorCode;
	}

	private void initStatsReporter() {
	    // The anonymous subclass reads the player from the scheduler thread and returns 0 position
	    // when there is no player.
	    statsReporter = new PlaybackStatsReporter(context) {
            @Override
            public int getPlaybackPosition() {
                if (player != null) {
                   return player.getCurrentPosition();
                }
                return 0;
            }
            @Override
            public long getPlayerLongProperty(int key, long defValue) {
                return PlayerController.this.getLongProperty(key, defValue);
            }
        };
    }

	private void initPlayer() {
		VcPlayerLog.d(logTag, "initTBMPlayer surface = " + videoSurface);
		// Status callbacks are forwarded as main-handler messages so that listeners run on the
		// main thread; once innerDestroy nulls mainHandler, callbacks are dropped.
		playingHandler = new IPlayingHandler() {
			@Override
			public int onStatus(int what, int arg1, int arg2, String extern) {
			    if (null != mainHandler) {
					//To mainHandler
                    Message msg = mainHandler.obtainMessage(what, arg1, arg2, extern);
					mainHandler.sendMessage(msg);
				}
				return 0;
			}
		};
		player = new TBMPlayer(videoSurface, playingHandler);
		if (nativeLogEnabled) {
			player.enableNativeLog();
		} else {
			player.disableNativeLog();
		}

		if (cacheEnabled) {
			player.setPlayingCache(true, cacheDir, cacheCount, cacheTimeMs);
		}
	}

	private void initWorkerThread() {
		handlerThread = new HandlerThread("media_thread");
		handlerThread.setName("media_control_1");
		handlerThread.start();
		// Codes: 1 prepare, 2 play, 3 stop, 4 pause, 5 destroy, 6 seek with milliseconds in arg1,
		// 9 resume. The single thread runs them one at a time in the order they were posted.
		workerHandler = new Handler(handlerThread.getLooper()) {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					default:
						break;

					case 1:
						innerPrepare();
						break;
					case 2:
						innerPlay();
						break;
					case 3:
						innerStop();
						break;
					case 4:
						innerPause();
						break;
					case 5:
						innerDestroy();
						// Quitting the looper ends the thread; messages posted after this are not
						// run. Clearing the field lets release skip the join if the thread is
						// already gone.
						handlerThread = null;
						getLooper().quit();
						break;
					case 6: {
						int position = msg.arg1;
						innerSeekTo(position);
						break;
					}

					case 0x9:
						innerResume();
						break;
				}
			}
		};
	}

	private void scheduleBufferUpdate() {
        // Removing any pending tick first keeps at most one message 100 queued.
        cancelBufferUpdate();
        if (mainHandler != null) {
            mainHandler.sendEmptyMessageDelayed(100, 1000);
        }
    }

    private void cancelBufferUpdate() {
        if (mainHandler != null) {
            mainHandler.removeMessages(100);
        }
    }


    private void innerDestroy() {
		// Listeners are cleared even when no player exists, so events still queued on the main
		// handler find no listener. Without a player the method returns before the stats reporter
		// and handlers are cleared.
		videoSizeListener = null;
		bufferingListener = null;
		seekCompleteListener = null;
		completionListener = null;
		preparedListener = null;
		errorListener = null;
		infoListener = null;
		stoppedListener = null;

		if (player == null) {
			return;
		}

		VcPlayerLog.w(logTag, "innerDestroy start");
        // The surface is released before stopping, and stop comes before release.
        player.releaseVideoSurface();
		innerStop();
		player.release();

        cancelBufferUpdate();
        if (statsReporter != null) {
            statsReporter.stopReporting();
        }
		statsReporter = null;
		volumeController = null;
		mainHandler = null;
		playingHandler = null;
		workerHandler = null;
		player = null;
		VcPlayerLog.w(logTag, "innerDestroy end");
	}

	private void innerStop() {
        cancelBufferUpdate();

        // Relies on statsReporter being non-null, which holds until innerDestroy clears it.
        // Reporting and the tracker URL are cleared even without a player.
        statsReporter.stopReporting();
        PlaybackTracker.setPlayingUrl(null);

		if (player == null) {
			return;
		}
		VcPlayerLog.d(logTag, "innerStop");
		int ret = player.stop();
		VcPlayerLog.d(logTag, "innerStop ret = " + ret);
	}

	private void innerPause() {
		cancelBufferUpdate();
        statsReporter.stopReporting();

		if (player == null) {
			return;
		}

		VcPlayerLog.d(logTag, "innerPause");
		// Passes 30 * 1000, that is 30000, to the player's pause.
		player.pause(30 * 1000);
	}

	private void innerPlay() {
        PlaybackTracker.setPlayingUrl(sourceUrl);
        scheduleBufferUpdate();
        statsReporter.startReporting();

        if (player == null) {
            return;
        }
        VcPlayerLog.d(logTag, "innerPlay");
		// Resumes a paused player; otherwise starts playback from its prepared state.
		if (player.paused()) {
			player.resume();
		} else {
			player.start();
		}

	}

	//API
	public double getDoubleProperty(int key, double defaultValue) {
		// Without a player this returns 0, not defaultValue; getLongProperty behaves the same way.
		if (player != null) {
			return player.getPropertyDouble(key, defaultValue);
		}
		return 0;
	}

	public long getLongProperty(int key, long defaultValue) {
		if (player != null) {
			return player.getPropertyLong(key, defaultValue);
		}
		return 0;
	}

	/**
	 * Does nothing after release has cleared workerHandler; start, pause, resume, seekTo and stop
	 * follow the same rule.
	 */
	public void prepareAsync() {
		if (null != workerHandler) {
			Message msg = workerHandler.obtainMessage(1);
			workerHandler.sendMessage(msg);
		}
	}

	public void setVolume(float volume) {
		volumeController.setVolume(volume);
	}

	public void setStartPosition(int msec) {
		this.startPosition = msec;

	}

	/**
	 * Stored so that a player created later uses it, and also applied at once if a player already
	 * exists.
	 */
	public void setVideoSurface(Surface surface) {
		this.videoSurface = surface;
		if (player == null) {
			return;
		}

        VcPlayerLog.d(logTag, "setVideoSurface surface = " + surface);
        player.setVideoSurface(surface);
	}

	public void setDataSource(MediaStreamItem streamItem, String playAuth) {

        sourceUrl = streamItem.getUrl();
        int circle;
        // Encrypted streams derive the key from playAuth with the access id and secret, and the
        // circle count from playAuth with the access id and STS token. Unencrypted streams clear
        // the key and use 10. Both take effect at the next prepare.
        if (streamItem.isEncrypted()) {
            String accId = streamItem.getAccId();
            String accSecret = streamItem.getAccSecret();
            String stsToken = streamItem.getStsToken();
            String decryptKey = TBMPlayer.getKey(playAuth, accId, accSecret);
            this.decryptKey = decryptKey;
            circle = TBMPlayer.getCircleCount(playAuth, accId, stsToken);
        } else {
            this.decryptKey = null;
            circle = 10;
        }
        circleCount = circle;
	}

	public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
		this.bufferingListener = listener;
	}

	public void setOnCompletionListener(OnCompletionListener listener) {
		this.completionListener = listener;
	}

	public void setOnErrorListener(OnErrorListener listener) {
		this.errorListener = listener;
	}

	public void setOnInfoListener(OnInfoListener listener) {
		this.infoListener = listener;
	}

	public void setOnPreparedListener(OnPreparedListener listener) {
		this.preparedListener = listener;
	}

	public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
		this.seekCompleteListener = listener;
	}

	public void setOnStoppedListener(OnStoppedListener listener) {
		this.stoppedListener = listener;
	}

	public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
		this.videoSizeListener = listener;
	}

	public void reportPlaybackInfo(Map<String, String> infoBean) {
	    // Integer.parseInt throws NumberFormatException if a key is missing or not numeric; the
	    // main handler always sets both keys.
	    int infoType = Integer.parseInt(infoBean.get("infoType"));
        int videoTime = Integer.parseInt(infoBean.get("videoTime"));

	    // Types of 0 or below are ignored, and types above 8 match no case.
	    if (infoType <= 0) {
	        return;
        }

	    switch (infoType) {
            case 1:
                OpenEndReporter.Event openEndEvent = new OpenEndReporter.Event();
                openEndEvent.mode = OpenEndReporter.Mode.fixed;
                openEndEvent.videoTime = videoTime;
                // Casting to long truncates the fractional part of each double property.
                openEndEvent.property18001 = (long) getDoubleProperty(18001, 0);
                openEndEvent.property18002 = (long) getDoubleProperty(18002, 0);
                openEndEvent.property18004 = (long) getDoubleProperty(18004, 0);
                OpenEndReporter.report(openEndEvent, context);
                break;
            case 2:
                // Present only for type 2, where the main handler copies arg2 into it.
                int seekTimeInt = Integer.parseInt(infoBean.get("seekTime"));
                SeekStartReporter.Event seekStartEvent = new SeekStartReporter.Event();
                seekStartEvent.videoTime = videoTime;
                seekStartEvent.seekTime = seekTimeInt;
                SeekStartReporter.report(seekStartEvent, context);
                break;
            case 3:
                SeekEndReporter.Event seekEndEvent = new SeekEndReporter.Event();
                seekEndEvent.videoTime = videoTime;
                // The elapsed time is measured from the static SeekStartReporter.startTime, which
                // is then reset to -1; cases 5 and 8 use the same pattern with their own start
                // times.
                seekEndEvent.costTime = System.currentTimeMillis() - SeekStartReporter.startTime;
                SeekEndReporter.report(seekEndEvent, context);
                SeekStartReporter.startTime = -1;
                break;
            case 4:
                BufferingStartReporter.report(videoTime, context);
                break;
            case 5:
                BufferingEndReporter.Event bufferingEndEvent = new BufferingEndReporter.Event();
                bufferingEndEvent.videoTime = videoTime;
                bufferingEndEvent.costTime = System.currentTimeMillis() - BufferingStartReporter.startTime;
                BufferingEndReporter.report(bufferingEndEvent, context);
                BufferingStartReporter.startTime = -1;
                break;
            case 6:
                if (null != statsReporter){
                    // Stops the periodic stats reports before sending the completion report.
                    statsReporter.stopReporting();
                }
                CompletionReporter.report(videoTime, context);
                break;
            case 7:
                RenderingStartReporter.Event renderingEvent = new RenderingStartReporter.Event();
                renderingEvent.videoTime = videoTime;
                renderingEvent.eventCode = "7";
                renderingEvent.eventName = "BUFFERING_START";
                RenderingStartReporter.report(renderingEvent,context);
                break;
            case 8:
                FirstFrameReporter.Event firstFrameCostTimeEvent = new FirstFrameReporter.Event();
                firstFrameCostTimeEvent.videoTime = videoTime;
                firstFrameCostTimeEvent.costTime = System.currentTimeMillis() - RenderingStartReporter.startTime;
                FirstFrameReporter.report(firstFrameCostTimeEvent, context);
                RenderingStartReporter.startTime = -1;
                break;
        }

    }

	public void setPlayingCache(boolean enable, String saveDir, int maxSize, long maxDuration) {
		// Without a player the values are stored for initPlayer, which applies them only if enable
		// is true. With a player they are passed straight through.
		if (player == null) {
			this.cacheEnabled = enable;
			this.cacheDir = saveDir;
			this.cacheCount = maxSize;
			this.cacheTimeMs = maxDuration;
			return;
		}
		player.setPlayingCache(enable, saveDir, maxSize, maxDuration);
	}

	public void start() {
		if (null != workerHandler) {
			Message msg = workerHandler.obtainMessage(2);
			workerHandler.sendMessage(msg);
		}
	}

	/**
	 * The target position travels in arg1 and is read back by the worker's case 6.
	 */
	public void seekTo(int msec) {
		if (null != workerHandler) {
			Message msg = workerHandler.obtainMessage(6);
			msg.arg1 = msec;
			workerHandler.sendMessage(msg);
		}
	}

	public void resume() {
		if (null != workerHandler) {
			Message msg = workerHandler.obtainMessage(9);
			workerHandler.sendMessage(msg);
		}
	}

	/**
	 * Normally run on the worker thread through seekTo; a direct call runs on the caller's thread
	 * instead.
	 */
	public void innerSeekTo(int msec) {
		if (player == null)
			return;

		VcPlayerLog.d(logTag, "innerSeekTo " + msec);
		player.seek_to(msec);
	}

	public void pause() {
		if (null != workerHandler) {
			Message msg = workerHandler.obtainMessage(4);
			workerHandler.sendMessage(msg);
		}
	}

	public void setMaxBufferDuration(int ms) {
		// Not stored, so a call made before the first prepare has no effect; setVideoScalingMode
		// and setTimeout behave the same way.
		if (null == player) {
			return;
		}
		player.setMaxBufferDuration(ms);
	}

	public void stop() {
		if (null != workerHandler) {
			Message msg = workerHandler.obtainMessage(3);
			workerHandler.sendMessage(msg);
		}
	}

	public void setVideoScalingMode(int mode) {
		if (null == player) {
			return;
		}
		player.setVideoScalingMode(mode);
	}

	public void release() {
		if (null != workerHandler) {
			Message msg = workerHandler.obtainMessage(5);
			workerHandler.sendMessage(msg);
			// The field is copied to a local first because the worker sets it to null while
			// handling message 5.
			HandlerThread thread = handlerThread;
			if (thread != null) {
				try {
					// Waits at most one second for the worker to finish destroying. An interrupt
					// is printed and not rethrown, so release still returns.
					thread.join(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void setTimeout(int ms) {
		if (null == player) {
			return;
		}
		player.setTimeout(ms);
	}

	/**
	 * Depends on volumeController, which innerDestroy sets to null.
	 */
	public float getVolume() {
		return volumeController.getVolume();
	}

	public int getVideoWidth() {
		if (player == null) {
			return 0;
		}
		return player.getVideoWidth();
	}

	public int getVideoHeight() {
		if (player == null) {
			return 0;
		}
		return player.getVideoHeight();
	}

	public int getCurrentPosition() {
		// Returns 0 without a player, as do the other size, duration and buffer getters.
		if (player == null) {
			return 0;
		}
		return player.getCurrentPosition();
	}

	public int getDuration() {
		if (player == null) {
			return 0;
		}
		return player.getTotalDuration();
	}

    public int getBufferPosition() {
	    if (player == null) {
            return 0;
        }
        return player.getBufferPosition();
    }

	public void onSurfaceChanged() {
		// Ignored when there is no player yet.
		if (player != null) {
			player.setSurfaceChanged();
		}
	}

}
