/*
 * Runs as a suspend block with two stages, each ending the routine as FAILED on its first problem.
 * The first looks up the sound card; once a card name is found, the second runs the open check on
 * the IO dispatcher. Each stage stores its outcome in the routine's result before deciding, so a
 * failed result still shows which stage failed.
 */
package app.diagnostics3

import diagnostics.RoutineStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The audio driver routine's check: finds the internal sound card, then asks the serviceability
 * manager whether audio opens on it.
 */
class AudioDriverTask(private val routine: AudioDriverRoutine) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cardName = routine.serviceabilityManager.getSoundCardName()
        routine.result.internalCardDetected = !cardName.isNullOrEmpty()
        if (!routine.result.internalCardDetected) {
            routine.finish(RoutineStatus.FAILED, "No internal audio card detected.")
            return
        }
        routine.progress = 50L

        val opened = withContext(Dispatchers.IO) {
            routine.serviceabilityManager.checkAudioDevice(cardName)
        }
        // A null answer counts as a failure, the same as false.
        routine.result.audioDevicesSucceedToOpen = opened?.value == true
        if (!routine.result.audioDevicesSucceedToOpen) {
            routine.finish(RoutineStatus.FAILED, "Failed to open audio devices.")
            return
        }
        routine.finish(RoutineStatus.PASSED, "Audio driver routine passed.")
    }
}
