/*
 * Supplies the host activity's ViewModelStore (mode 0), default CreationExtras (mode 1) or default
 * ViewModelProvider.Factory (any other mode), so view models can be scoped to the activity;
 * requireActivity throws if the fragment is unattached.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.LanguagesFragment

class FragmentViewModelStoreLambda : Function0<Any> {
   val fragment:LanguagesFragment
   val mode:Int

    constructor(fragment: LanguagesFragment, mode: Int) {
        this.mode = mode
        this.fragment = fragment
    }

    override fun invoke(): Any {
        val result : Any
        when(mode){
            0->{
                result = fragment.requireActivity().viewModelStore
            }
            1->{
                result = fragment.requireActivity().defaultViewModelCreationExtras
            }
            else->{
                result = fragment.requireActivity().defaultViewModelProviderFactory
            }
        }
        return result
    }
}
