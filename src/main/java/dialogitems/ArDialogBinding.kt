package dialogitems

/** The chat sender row's binding. */
typealias ArDialogBinding = itembinding.ArDialogBinding
