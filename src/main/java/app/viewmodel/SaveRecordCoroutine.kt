package app.viewmodel

import app.chat.Histories
import app.flights.vm.FlightViewModel

/** Stores a chat's history record and returns once it is written. */
suspend fun saveRecordCoroutine(vm: FlightViewModel, record: Histories) = vm.saveHistory(record).join()
