/*
 * At class initialization, chooses one ServiceFactory found through java.util.ServiceLoader,
 * keeping the one with the highest getPriority, and stores the LoadedService it creates in the
 * static service field. The static block assigns instance before calling loadService, because
 * loadService is an instance method. If there are no providers, tryCreate returns null, or
 * anything throws, a placeholder from ServiceFactories.createMissing is stored instead, so loading
 * never fails class initialization.
 */
package android;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

public final class FastServiceLoader {
    public static final FastServiceLoader instance;
    public static final LoadedService service;

    static {
        instance = new FastServiceLoader();
        // The flag read here has its result discarded; loading below runs regardless.
        ConfigReader.readFlag("kotlinx.coroutines.fast.service.loader", true);
        service = instance.loadService();
    }

    public final LoadedService loadService() {
        try {
            // Providers are looked up with ServiceFactory's own class loader. The full list is
            // kept because tryCreate receives every provider, not just the chosen one.
            List<ServiceFactory> providers = SequenceCollectors.toList(IteratorSequences.asSequence(ServiceLoader.load(ServiceFactory.class, ServiceFactory.class.getClassLoader()).iterator()));
            Iterator<ServiceFactory> iterator = providers.iterator();
            ServiceFactory best;
            if (!iterator.hasNext()) {
                best = null;
            } else {
                best = iterator.next();
                if (iterator.hasNext()) {
                    // Keep the factory with the highest priority
                    int maxPriority = best.getPriority();
                    do {
                        ServiceFactory next = iterator.next();
                        int priority = next.getPriority();
                        // The strict comparison keeps the earliest provider on ties, e.g.
                        // priorities 2, 5, 5 select the first factory with priority 5.
                        if (maxPriority < priority) {
                            best = next;
                            maxPriority = priority;
                        }
                    } while (iterator.hasNext());
                }
            }
            if (best != null) {
                LoadedService created = ServiceFactories.tryCreate(best, providers);
                if (created != null) {
                    return created;
                }
            }
            // Reached with no providers or when tryCreate returns null; no throwable is passed,
            // unlike the catch path below.
            return ServiceFactories.createMissing(null, null, 3, null);
        } catch (Throwable throwable) {
            return ServiceFactories.createMissing(throwable, null, 2, null);
        }
    }
}
