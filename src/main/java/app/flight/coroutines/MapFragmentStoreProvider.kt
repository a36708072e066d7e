/*
 * Returns one of the hosting activity's ViewModel pieces, chosen by index: 0 and 3 give the store,
 * 1 and 4 the creation extras, and any other value the factory. The return type is Any, so callers
 * must cast.
 */
package app.flight.coroutines

import com.gardarel.flightdetector.ui.MapFragment

class MapFragmentStoreProvider(val index:Int,val fragment:MapFragment): () -> Any {
    override fun invoke(): Any
    {
       return when(index)
        {
            0,3->{
                fragment.requireActivity().viewModelStore
            }
            1,4->{
                fragment.requireActivity().defaultViewModelCreationExtras
            }
            else ->{
                fragment.requireActivity().defaultViewModelProviderFactory
            }
        }

    }
}
