package net.pelnoria.midheaven.utils

import java.security.InvalidParameterException
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 *
 * This progress job tries to smooth out multi stage progress.
 *
 * The statement of: gradual increase with intermittant sudden changes in speed
 * was used in the implementation.
 */
class MultistageSmoothProgress(
		private val coroutineScope: CoroutineScope,
		private val totalStagesNum: Int,
		private val stepDelayMs: Long = 25,
		private val baseTotalTime: Float = 10f, // how long it takes to roughly calculate progress percentage (seconds)
		private val baseDecelerationRate: Float = 0.08f, // deceleration rate of base animation
		private val finalizingTimeout: Float = 7f // how many seconds to allow for finalizing progress task (estimate by adjusting appropriate fields)
) : CoroutineScope by coroutineScope {
	private var progressCallback : ((Float) -> Unit)? = null
	private var callbackSet = false
	private var job : Job? = null
	/**
	 * Capacity 2. Further dispatches wait in their launched coroutines, and the loop takes at most
	 * one stage per step.
	 */
	private val stageChannel = Channel<Int>(2)
	/**
	 * stop() waits here until the loop polls. If no run is active, the request is dropped, and
	 * start() discards any request still waiting.
	 */
	private val finishChannel = Channel<Boolean>(Channel.RENDEZVOUS)
	private val stageListeners : MutableList<(Int) -> Unit> = mutableListOf()
	private val finishListeners : MutableList<() -> Unit> = mutableListOf()
	/**
	 * Only takes the values 1, 3 and 4. start() does not reset it, so each stage listener call
	 * happens at most once per instance.
	 */
	private var currentStage = 1

	/**
	 * Divisor applied to the distance to a newly dispatched stage when picking the new speed.
	 */
	var speed = 4f

	/**
	 * Rate at which deceleration grows while progress is ahead of the current stage target.
	 */
	var finalizingSpeed = 1.5f

	/**
	 * Deceleration rate used once the final stage has been dispatched.
	 */
	private var decelerationRate = -0.1f

	/**
	 * Delay from time progress has reached 100% to the moment finish listeners are called.
	 */
	private var finishDelayMs = 800L

	/**
	 * Delay from start() to the actual start of tracking progress.
	 */
	private var initialDelayMs: Long = 600

	/**
	 * Dispatch stage changes from any scope.
	 */
	fun dispatchStageChanged(stage: Int) {
		launch { stageChannel.send(stage) }
	}

	/**
	 * Listeners are called with the stage number as the progress passes the stage thresholds,
	 * e.g. for updating circular progress bars.
	 */
	fun addStageListener(listener: (stage: Int) -> Unit) = stageListeners.add(listener)

	/**
	 * completion listener alternative to scope listening.
	 */
	fun addFinishListener(listener: () -> Unit) = finishListeners.add(listener)

	/**
	 * Clears the finish listeners and the progress callback, in case listeners weren't
	 * added and removed in a paired, orderly fashion.
	 */
	fun clearListeners() {
		finishListeners.clear()
		progressCallback = null
		callbackSet = false
	}

	/**
	 * Advances the progress until it reaches 100% or the finalizing timeout passes, then calls
	 * the finish listeners after [finishDelayMs]. A call to stop() ends it without calling them.
	 */
	private suspend fun runProgress() {
		// Percent per second. For example, 10 s gives 10%/s.
		var speed = 100f / baseTotalTime // average time it takes overall progress bar
		var baseDecelerationRate = baseDecelerationRate
		// Target is one stage's share, e.g. 3 stages gives 33.3.
		var prevProgress = 100f / totalStagesNum
		var prevTime = System.currentTimeMillis()
		var finalizingStart = 0L
		var strictProgress = 0f
		var finalizing = false

		// prevTime is set before this delay, so the first t is about one step.
		delay(stepDelayMs)

		while (true) {
			var currentTime = System.currentTimeMillis()
			// Seconds since the previous step.
			var t = (currentTime - prevTime) / 1000f
			// A stop request returns without calling the finish listeners.
			finishChannel.tryReceive().getOrNull()?.let { finish -> if (finish) return }

			val newProgress = strictProgress + speed * t
			// The thresholds are fixed at 33 and 66 whatever totalStagesNum is. Listeners get 1,
			// then 3.
			if (newProgress >= 33f && newProgress < 66f) {
				if (currentStage == 1) {
					stageListeners.forEach { it(1) }
					currentStage = 3
				}
			}
			else if (currentStage == 3 && newProgress >= 66f) {
				stageListeners.forEach { it(3) }
				currentStage = 4
			}

			// Example: 3 stages, stage 2 at progress 40 gives a target of 66.7 and diff
			// (66.7-40)/4 = 6.7.
			stageChannel.tryReceive().getOrNull()?.let { stage ->
				prevProgress = (100f / totalStagesNum) * stage
				var diff = (prevProgress - newProgress) / this@MultistageSmoothProgress.speed
				// Caps only upward jumps.
				diff = diff.coerceAtMost(30f)
				// A forward stage can raise speed but never lower it.
				if (speed < abs(diff)) speed = diff
				if (diff < 0) {
					// Behind target: if speed was below |diff| it becomes |diff|/2. Otherwise it
					// turns negative and progress moves back.
					speed *= -1 * 0.5f
				}
				else {
					// reset deceleration on forward motion
					baseDecelerationRate = this@MultistageSmoothProgress.baseDecelerationRate
				}
				if (stage == totalStagesNum) {
					// do very strict deceleration
					finalizingStart = System.currentTimeMillis()
					finalizing = true
					// This rate is negative, so the brake factor exceeds 1 and progress speeds up.
					// For example, 25 ms steps give x1.0025.
					baseDecelerationRate = decelerationRate
				}
				Timber.d("$newProgress")
			}

			// brake!
			speed *= 1 - t * baseDecelerationRate

			// give up once finalizing takes longer than the timeout
			if (finalizing && (System.currentTimeMillis() - finalizingStart) / 1000f > finalizingTimeout)
				// Skips to the finish delay, so listeners run even below 100%.
				break

			// turn up the brakes even more if necessary (bottleneck)
			if (newProgress > prevProgress) {
				// While ahead of target, braking grows by finalizingSpeed per second.
				baseDecelerationRate += finalizingSpeed * t
			}

			strictProgress = newProgress.coerceAtMost(100f)
			// callbackSet is cleared together with progressCallback, which guards the !!.
			if (callbackSet) progressCallback!!(strictProgress)
			prevTime = currentTime
			// Also stops if progress became NaN.
			if (!(strictProgress < 100f))
				break // end state (until next job)
			delay(stepDelayMs)
		}

		delay(finishDelayMs)
		finishListeners.forEach { it.invoke() }
	}

	fun isJobActive() = job?.isActive ?: false

	fun setProgressCallback(callback: (progress: Float) -> Unit) {
		// A second call throws until clearListeners() runs.
		if (callbackSet) throw InvalidParameterException("Callback already set up")
		else callbackSet = true
		progressCallback = callback
	}

	/**
	 * Start the process, use listeners to track changes.
	 */
	fun start() {
		// Buffered stages and currentStage carry over into the new run.
		if (isJobActive()) job?.cancel()
		while (finishChannel.tryReceive().isSuccess) Unit
		this.job = launch {
			delay(initialDelayMs)
			runProgress()
		}
	}

	fun stop() {
		if (!isJobActive()) return
		launch {
			finishChannel.send(true)
		}
	}

	private fun setInitialDelay(value: Long) {
		// Zero is accepted.
		if (value < 0) throw InvalidParameterException("initial delay must be positive")
		initialDelayMs = value
	}
}
