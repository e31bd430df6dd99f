/*
 * Gives file-system-like access to one project held in a hierarchical data service. A current
 * directory key starts at the project root and is moved by the change-directory methods; every
 * lookup, listing and creation works inside it. Names resolve by scanning the current directory's
 * children for an exact name match. File bytes travel over a remote file channel built from an
 * entry's unstructured-data view, and creation first registers a project item description, then
 * writes the bytes. Service failures reach callers as RalreLixException.
 */
package ralrelix.proxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import obritix.ftc.common.exception.FailureException;
import obritix.ftc.common.logic.RemoteFileChannel;
import obritix.ftc.common.logic.RemoteFileChannelImpl;
import obritix.openbus.data_service.DataDescription;
import obritix.openbus.data_service.DataKey;
import obritix.openbus.data_service.IHierarchicalDataService;
import obritix.openbus.data_service.UnstructuredData;
import obritix.openbus.data_service.UnstructuredDataHelper;
import obritix.openbus.data_service.project.ProjectItemDescriptionImpl;
import obritix.openbus.project.ProjectItemDescription;
import obritix.openbus.project.ProjectItemDescriptionHelper;

public class Project
{
    private IHierarchicalDataService dataService;
    private DataDescription projectDesc;
    private String owner;
    
    /**
     * Key of the directory that names are resolved in; it starts as the project's own key, and
     * changeDirectoryUp refuses to move above it.
     */
    private byte [] currentDir;
    
    /**
     * Package-private, so instances are made only within ralrelix.proxy; the owner is stamped on
     * every item this object creates.
     */
    Project(DataDescription projectDesc, String owner, IHierarchicalDataService dataService)
    {
        this.projectDesc = projectDesc;
        this.dataService = dataService;
        this.owner = owner;
        this.currentDir = projectDesc.fKey;
    }

    public boolean changeDirectory(String dirName)
            throws RalreLixException
    {
        return this.changeDirectory(dirName, false);
    }
    
    /**
     * Any child of the current directory with that name becomes the new current directory, without
     * checking that it is a container. With create set and no match, the directory is created in
     * the current one and entered.
     */
    public boolean changeDirectory(String dirName, boolean create)
            throws RalreLixException
    {
        byte [] fkey = find(dirName);
        if (fkey != null)
        {
            this.currentDir = fkey;
            return true;
        }
        if (create)
        {
            return createDirectory(dirName, true);
        }
        // No match and create false leave the current directory as it was.
        return false;
    }
    
    public boolean changeDirectoryUp()
            throws RalreLixException
    {
        try
        {
            // Keys are byte arrays, so their contents are compared rather than references; being
            // at the project root makes going up an error.
            if (Arrays.equals(this.currentDir, projectDesc.fKey))
            {
                throw new RalreLixException( "O diretório corrente é o próprio diretório do projeto" );
            }
            // Each call moves one level up; reaching a grandparent takes two calls.
            DataDescription dataDescription = this.dataService.getParent(this.currentDir);
            if (dataDescription == null)
            {
                throw new RalreLixException( "O diretório pai retornou null" );
            }
            this.currentDir = dataDescription.fKey;
            return true;
        }
        catch (Exception e)
        {
            // Every failure in this method, the two checks above included, reaches the caller
            // wrapped in a new RalreLixException with this message.
            throw new RalreLixException( "Erro na navegação para o diretório pai", e );
        }
    }
    
    public boolean createDirectory(String dirName, boolean change)
            throws RalreLixException
    {
        Set<String> views = new HashSet<String>();
        views.add(ProjectItemDescriptionHelper.id());
        // Creation and modification times both get this same instant in milliseconds.
        long currentDate = Calendar.getInstance().getTimeInMillis();
        // Differs from the descriptions built by createFile only in the name, a null type and the
        // first boolean flag being true.
        ProjectItemDescriptionImpl impl = new ProjectItemDescriptionImpl(dirName, views, new ArrayList<>(), 
                this.owner, null, null, null, 0, true, true, true, currentDate, currentDate);

        try
        {
            // Unlike createFile, nothing here checks for an existing entry of the same name; the
            // new entry is made a child of the current directory.
            byte [] key = this.dataService.createData(this.currentDir, impl);
            if (change)
            {
                this.currentDir = key;
            }
            return true;
        }
        catch (Exception e)
        {
            throw new RalreLixException( "Erro na criação do diretório " + dirName + " no projeto " + this.projectDesc.fName, e );
        }
    }
    public boolean createDirectory(String dirName)
            throws RalreLixException
    {
        return this.createDirectory(dirName, false);
    }

    public byte [] getDataFrom(String fileName)
            throws RalreLixException
    {
        // Only the current directory is searched.
        byte fileKey[] = find(fileName);
        if (fileKey == null)
        {
            throw new RalreLixException( "Arquivo " + fileName + " não encontrado" );
        }
        RemoteFileChannel rfc = null;
        try
        {
            // The unstructured view supplies the data key, host, port, access key and writable
            // flag needed to reach the stored bytes.
            UnstructuredData view = (UnstructuredData)this.dataService.getDataView(fileKey, UnstructuredDataHelper.id());
            DataKey dataKey = new DataKey(view.fKey);
            // The channel is addressed by the data id taken from that key, encoded as UTF-8 bytes.
            rfc = new RemoteFileChannelImpl(dataKey.getDataId().getBytes("UTF8"), view.fWritable, view.fHost, view.fPort, view.fAccessKey);
            rfc.open(true);
            // The whole file is read into one array sized from the channel's reported size; an
            // empty file returns a zero-length array without calling read.
            int fileSize = (int)rfc.getSize();
            byte [] buffer = new byte[fileSize];
            if (fileSize != 0)
            {
                rfc.read(buffer);
            }
            return buffer;
        }
        catch (Exception e)
        {
            throw new RalreLixException( "Erro na leitura de um dado no projeto", e );
        }
        finally
        {
            // The channel is closed whether the read succeeded or not; a failure to close raises
            // its own RalreLixException.
            if (rfc != null)
            {
                try
                {
                    rfc.close();
                }
                catch (FailureException e)
                {
                    throw new RalreLixException(
                            "Erro ao fechar o remote file channel na leitura de um dado no projeto",
                            e);
                }
            }
        }
            
    }
    
    public void createFile(String fileName, byte [] data)
            throws RalreLixException
    {
        // Any existing entry with that name in the current directory, file or directory, stops the
        // call before anything is created; the item type stored is "UNKNOWN".
        byte fileKey[] = find(fileName);
        if (fileKey != null)
        {
            throw new RalreLixException( "Arquivo " + fileName + " já existe" );
        }
        RemoteFileChannel rfc = null;
        try
        {
            Set<String> views = new HashSet<String>();
            views.add(ProjectItemDescriptionHelper.id());
            long currentDate = Calendar.getInstance().getTimeInMillis();
            
            ProjectItemDescriptionImpl impl = new ProjectItemDescriptionImpl(fileName, views, new ArrayList<>(), this.owner, null, null,
               "UNKNOWN", 0, false, true, true, currentDate, currentDate);
            
            // The entry is registered first; only then is its unstructured view fetched to open a
            // channel and write the bytes into it.
            fileKey = this.dataService.createData(this.currentDir, impl);
            UnstructuredData view = (UnstructuredData)this.dataService.getDataView(fileKey, UnstructuredDataHelper.id());
            DataKey dataKey = new DataKey(view.fKey);
            rfc = new RemoteFileChannelImpl(dataKey.getDataId().getBytes("UTF8"), view.fWritable, view.fHost, view.fPort, view.fAccessKey);
            rfc.open(false);
            rfc.write(data);
        }
        catch (Exception e)
        {
            throw new RalreLixException( "Erro na criação de um arquivo no projeto", e );
        }
        finally
        {
            if (rfc != null)
            {
                try
                {
                    rfc.close();
                }
                catch (FailureException e)
                {
                    throw new RalreLixException(
                            "Erro ao fechar o remote file channel na criação de um arquivo no projeto",
                            e);
                }
            }
        }
    }
    
    /**
     * Same steps as the two-argument form, except that the caller chooses the type string stored
     * in the description.
     */
    public void createFile(String fileName, String type, byte [] data)
            throws RalreLixException
    {
        byte fileKey[] = find(fileName);
        if (fileKey != null)
        {
            throw new RalreLixException( "Arquivo " + fileName + " já existe" );
        }
        RemoteFileChannel rfc = null;
        try
        {
            Set<String> views = new HashSet<String>();
            views.add(ProjectItemDescriptionHelper.id());
            long currentDate = Calendar.getInstance().getTimeInMillis();
            
            ProjectItemDescriptionImpl impl = new ProjectItemDescriptionImpl(fileName, views, new ArrayList<>(), this.owner, null, null,
               type, 0, false, true, true, currentDate, currentDate);
            
            
            fileKey = this.dataService.createData(this.currentDir, impl);
            UnstructuredData view = (UnstructuredData)this.dataService.getDataView(fileKey, UnstructuredDataHelper.id());
            DataKey dataKey = new DataKey(view.fKey);
            rfc = new RemoteFileChannelImpl(dataKey.getDataId().getBytes("UTF8"), view.fWritable, view.fHost, view.fPort, view.fAccessKey);
            rfc.open(false);
            rfc.write(data);
        }
        catch (Exception e)
        {
            throw new RalreLixException( "Erro na criação de um arquivo no projeto", e );
        }
        finally
        {
            if (rfc != null)
            {
                try
                {
                    rfc.close();
                }
                catch (FailureException e)
                {
                    throw new RalreLixException(
                            "Erro ao fechar o remote file channel na criação de um arquivo no projeto",
                            e);
                }
            }
        }
    }

    
    public void removeFile(String fileName)
            throws RalreLixException
    {
        // The key found is deleted whether it names a file or a directory.
        byte [] fileKey = find(fileName);
        if (fileKey == null)
        {
            throw new RalreLixException( "Arquivo " + fileName + " não existe" );
        }
        try
        {
            this.dataService.deleteData(fileKey);
        }
        catch (Exception e)
        {
            throw new RalreLixException( "Erro na remoção do arquivo " + fileName, e );
        }
        
    }
    public boolean hasFile(String fileName)
            throws RalreLixException
    {
        try
        {
            // True for any entry with that name in the current directory, directories included.
            return find(fileName) != null;
        }
        catch (Exception e)
        {
            throw new RalreLixException( "Erro na consulta se o arquivo " + fileName + " existe", e );
        }
    }
    
    public String getName()
    {
        return this.projectDesc.fName;
    }

    /**
     * Linear scan of the current directory's children using equals, so matching is case-sensitive;
     * returns the key of the first match, or null when nothing matches or the directory is empty.
     */
    private byte [] find(String name)
            throws RalreLixException
    {
        byte [] fileKey = null;
        try
        {
            DataDescription [] descriptions = this.dataService.getChildren(this.currentDir);
            for (DataDescription descr : descriptions)
            {
                if (descr.fName.equals(name))
                {
                    fileKey = descr.fKey;
                    break;
                }
            }
        }
        catch (Exception e)
        {
            throw new RalreLixException( "Erro na procura pelo arquivo ou diretório " + name, e );
        }
        return fileKey;
    }
    
    public List<String> list()
            throws RalreLixException
    {
        ArrayList<String> fileNames = new ArrayList<String>();
        try
        {
            // Names come back in the order the service returns the children; an empty directory
            // gives an empty list.
            DataDescription [] descriptions = this.dataService.getChildren(this.currentDir);
            for (DataDescription descr : descriptions)
            {
                fileNames.add(descr.fName);
            }
            return fileNames;
        }
        catch (Exception e)
        {
            throw new RalreLixException( "Erro na listagem do diretório: " + this.currentDir , e );
        }
    }

    public boolean isDirectory(String entryName) 
            throws RalreLixException
    {
        try
        {
            // A description that is not a ProjectItemDescription makes this cast fail, which is
            // reported as RalreLixException.
            ProjectItemDescription descr = (ProjectItemDescription)this.dataService.getDataDescription(find(entryName));
            return descr.fIsContainer;
        }
        catch (Exception e)
        {
            throw new RalreLixException( "Erro ao checar se " + entryName + " é diretório." , e );
        } 
    }
}
